package net.telrarix.operations.ui.activites;

import com.airbnb.deeplinkdispatch.DeepLinkModule;

/**
 * Collects the app's @DeepLink screens; DeepLinkDispatch's processor writes AppDeepLinkModuleLoader
 * from it.
 */
@DeepLinkModule
public class AppDeepLinkModule {
}
