/*
 * Plays success, error and warning sounds, skipping a repeat of the same tune within two seconds
 * of the previous request. Each play loads the raw resource, plays it once when loading finishes,
 * and then unloads it, so nothing stays cached in the pool.
 */
package net.telrarix.operations.utility;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;

import net.telrarix.operations.R;

public class SoundPoolManager {
    public enum Tune {
        SUCCESS,
        ERROR,
        WARNING,
        NONE
    }

    private Context context;
    private SoundPool soundPool;
    private AudioAttributes audioAttributes;
    private Tune lastTune = Tune.NONE;
    private Handler handler;
    private Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            lastTune = Tune.NONE;
        }
    };


    public SoundPoolManager(Context context) {
        this.context = context;
        // new Handler() binds to the constructing thread's Looper, so the constructor needs a
        // thread that has one. The reset runnable then runs on that thread.
        handler = new Handler();
        audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(5)
                .build();
    }

    public void playTune(Tune tune) {
        int resId;
        switch (tune) {
            case SUCCESS:
                resId = R.raw.tune_scan_success;
                break;
            case ERROR:
                resId = R.raw.tune_scan_error;
                break;
            case WARNING:
                resId = R.raw.tune_scan_warning;
                break;
            // NONE and any other value fall back to the success resource.
            case NONE:
                resId = R.raw.success;
                break;
            default:
                resId = R.raw.success;
        }
        // Skips only a repeat of the same tune. For example, SUCCESS at 0s plays; again at 1.5s is
        // skipped and pushes the reset to 3.5s; a third at 4s plays.
        if (lastTune != tune) {
            soundPool.load(context, resId, 1);
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    soundPool.play(sampleId, 1, 1, 1, 0, 1f);
                    // Unloading right after playing means the next request reloads the resource.
                    soundPool.unload(sampleId);
                }
            });
        }
        // Restart the window after which the same tune may play again
        handler.removeCallbacks(clearRunnable);
        handler.postDelayed(clearRunnable, 2000);
        lastTune = tune;
    }

    public void release() {
        if (soundPool != null)
            soundPool.release();
    }
}
