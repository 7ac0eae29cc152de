/*
 * Keeps at most one AppsLoadingDialog reference, built from the stored context and text.
 * showProgressDialog creates and shows a dialog when none is held or the held one is showing, and
 * leaves a held, hidden dialog as it is. closeProgressDialog hides any showing dialog and always
 * clears the field, so the next show builds a new one.
 */
package com.dradatro.app.advancedA62189.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class MyProgressDialog {
	private Context context;
	private String loadText;
	private AppsLoadingDialog mProgressDialog = null;

	public MyProgressDialog(Context context, String loadtext) {
		this.context = context;
		this.loadText = loadtext;
	}
	/**
	 * @category 关闭dialog
	 */
	public void closeProgressDialog() {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.cancel();
				mProgressDialog.dismiss();
			}
		// The field is cleared even when nothing was showing, which drops a hidden dialog so the
		// next show starts fresh.
		mProgressDialog = null;

	}
	/**
	 * @category 打开dialog
	 */
	public void showProgressDialog() {
		if (null == mProgressDialog) {
			mProgressDialog = new AppsLoadingDialog(context);
			mProgressDialog.show(loadText);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.show();
		} else {
			if (mProgressDialog.isShowing()) {
				mProgressDialog = null;
				mProgressDialog = new AppsLoadingDialog(context);
				mProgressDialog.show(loadText);
				mProgressDialog.setCancelable(true);
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.setOnKeyListener(keylistener);
				mProgressDialog.show();
			}

		}
	}
	/**
	 * @category keylistener
	 */
	private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode,
				KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
			}
			// Returning false leaves every key, back included, to the dialog's default handling.
			return false;
		}
	};

	


}
