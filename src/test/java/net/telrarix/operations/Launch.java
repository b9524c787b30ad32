/*
 * Drives one app start for inspection. start() brings up a local test server and writes its URL
 * into the static RetrofitWebConnector.apiBaseUrl before any activity exists. It builds the
 * activity named by the manifest's launch intent, lets two seconds of main-looper time pass, and
 * then builds whatever activity that one started. activityClass turns a recorded intent into a
 * class for Robolectric, and show renders each screen at a fixed pixel size. The server is stopped
 * in a finally block whatever happens.
 */
package net.telrarix.operations;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import stubs.server.StubServer;

/**
 * The start command (mvn test -Dtest=Launch, not part of the default run): starts the stand-in
 * server on a loopback port, points the app at it, starts the manifest's launcher activity, and for
 * it and the screen it opens prints the visible texts and writes a PNG under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void start() throws IOException {
        StubServer server = StubServer.start(0);
        RetrofitWebConnector.apiBaseUrl = server.baseUrl();
        try {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity splash = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
            show(splash, "launch-1");
            // Advances the main looper's clock by two seconds, so delayed posts such as a timed
            // hand-off run and the activity they start is recorded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Null when nothing was started in that window; then only the first screen is shown.
            if (next != null) {
                show(Robolectric.buildActivity(activityClass(next), next).setup().get(), "launch-2");
            }
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The cast is unchecked, hence the suppression; a class that cannot be found becomes
            // an unchecked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // 720 by 1280 pixels is the configured 360 by 640 dp at xhdpi's density of 2.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : StubServerTest.texts(root)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if target/ does
        // not exist.
        File file = new File("target/" + name + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (picture: " + file.getPath() + ")");
    }
}
