package net.telrarix.operations.ui.activites;

import android.app.Activity;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLinkHandler;
import com.airbnb.deeplinkdispatch.DeepLinkResult;

import net.telrarix.operations.modules.BaseUtitlity;

/**
 * Receives the app's links (QR codes scanned on the dashboard, links from SMS or the portal) and
 * opens the @DeepLink screen that matches, with the link's parameters as extras; a link that
 * matches none is refused with a toast.
 */
@DeepLinkHandler({AppDeepLinkModule.class})
public class DeepLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DeepLinkDelegate is generated by DeepLinkDispatch from the @DeepLinkHandler annotation
        // and matches the incoming intent's link against AppDeepLinkModule's screens.
        DeepLinkResult result = new DeepLinkDelegate(new AppDeepLinkModuleLoader()).dispatchFrom(this);
        if (!result.isSuccessful()) {
            BaseUtitlity.showErrorToast(this, "Invalid link");
        }
        // Finishes in both cases, so this routing screen never stays on the back stack.
        finish();
    }
}
