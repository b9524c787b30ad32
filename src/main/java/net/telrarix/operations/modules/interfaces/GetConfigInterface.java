package net.telrarix.operations.modules.interfaces;

import net.telrarix.operations.datamodels.Config;

/**
 * Receives the cached Config from SharedPrefUtils.getConfig, possibly on a background thread.
 */
public interface GetConfigInterface {
    /**
     * This may run on a background thread, so post to the main thread before touching views.
     */
    void onComplete(Config config);
}
