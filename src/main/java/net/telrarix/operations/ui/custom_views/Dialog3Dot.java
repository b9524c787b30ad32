package net.telrarix.operations.ui.custom_views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * The progress dialog shown while a request runs: the three-dot view on a transparent window.
 */
public class Dialog3Dot {

    /** Shows and returns the dialog; context must be an activity. The caller sets cancelability and dismisses it. */
    public static Dialog show(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new RotatingDotView(context));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        return dialog;
    }
}
