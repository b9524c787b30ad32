/*
 * Holds an optional blocking progress dialog that network callbacks show on request and dismiss
 * when a reply arrives. The dialog exists only after setDialog, and stopDialog does nothing until
 * then.
 */
package net.telrarix.operations.controller.networkcontroller;

import android.app.Dialog;
import android.content.Context;

import net.telrarix.operations.ui.custom_views.Dialog3Dot;

public class RestServiceDialog {

	private Dialog dialog;
	private boolean isCancelable = false;
	public Context context;

	/**
	 * The Boolean becomes the dialog's cancelable flag. A null value keeps it non-cancelable.
	 */
	public RestServiceDialog(Context context, Boolean modalDialog) {
		this.context = context;
		if (modalDialog != null)
			this.isCancelable = modalDialog;
	}

	public void setDialog() {
		try {
			dialog = Dialog3Dot.show(context);
			dialog.setCancelable(isCancelable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Safe to call repeatedly or when no dialog was shown: the null and isShowing checks make
	 * those calls no-ops.
	 */
	public void stopDialog() {
		try {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
