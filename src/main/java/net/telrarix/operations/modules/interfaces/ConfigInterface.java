package net.telrarix.operations.modules.interfaces;

/**
 * Callbacks of CommonWebServices.config: an app update is due (forced or recommended), and the
 * config request has ended so the screen may load its data.
 */
public interface ConfigInterface {
    /**
     * force true means the update cannot be skipped; false means it is only recommended.
     */
    void appUpdate(boolean force);

    void refresh();
}
