package net.telrarix.operations.modules;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import net.telrarix.operations.databinding.DialogYesNoBinding;
import net.telrarix.operations.modules.interfaces.CustomDialoInterface;
import net.telrarix.operations.modules.interfaces.Interfaces;

/**
 * Small static helpers: the two-button confirmation dialog and a guarded runner.
 */
public class AppUtitlity {

    /**
     * Shows a yes/no dialog (layout dialog_yes_no). A null title hides the title; a message with
     * HTML tags is rendered as HTML. Each button dismisses the dialog, then reports false for the
     * negative and true for the positive button.
     */
    public static void showCustomDialog(Context context, String title, String message, String negativeText,
                                        String positiveText, final CustomDialoInterface listener) {
        DialogYesNoBinding binding = DialogYesNoBinding.inflate(LayoutInflater.from(context));
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, because a window feature cannot be requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            // With a transparent window background the layout's own shape shows instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (title == null) {
            binding.title.setVisibility(View.GONE);
        } else {
            binding.title.setText(title);
        }
        // Any '<' switches to HTML, so plain text such as "a < b" is parsed as markup too. This
        // two-argument fromHtml exists from API level 24.
        if (message != null && message.contains("<")) {
            binding.mainMessage.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.mainMessage.setText(message);
        }
        // A null button text shows an empty button.
        binding.buttonCancel.setText(negativeText);
        binding.buttonProceed.setText(positiveText);
        binding.buttonCancel.setOnClickListener(v -> {
            // Dismissing before the callback lets the listener open another dialog without this
            // one still showing.
            dialog.dismiss();
            if (listener != null) {
                listener.clickonButton(false);
            }
        });
        binding.buttonProceed.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.clickonButton(true);
            }
        });
        dialog.show();
    }

    /**
     * Runs the block and swallows any exception or out-of-memory error it throws.
     */
    public static void runInTryCatch(Interfaces.inTryCatch block) {
        // Only Exception and OutOfMemoryError are caught; any other Error still propagates. After
        // a failure the block is simply cut short.
        try {
            block.runIt();
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }
}
