package net.telrarix.operations.modules.interfaces;

import android.view.View;

/**
 * Callback for a tap on a list row or option; view may be null when the caller has none to pass.
 */
public interface ListItemSelection {
    /**
     * position is the tapped row's index. Check view for null before using it.
     */
    void onSelect(int position, View view);
}
