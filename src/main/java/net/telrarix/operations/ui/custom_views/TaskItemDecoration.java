/*
 * Spaces RecyclerView items vertically: every item gets space below it, and the item at layout
 * position 0 also gets it above.
 */
package net.telrarix.operations.ui.custom_views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TaskItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean isFirstItem;

    public TaskItemDecoration(int space, boolean isFirstItem) {
        this.space = space;
        this.isFirstItem = isFirstItem;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets are in pixels as given, so a space of 16 yields 16px at the top of the list and
        // 16px between items.
        if(parent.getChildLayoutPosition(view) == 0) {
            outRect.top = space;
        }

        outRect.bottom = space;
    }
}
