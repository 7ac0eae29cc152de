/*
 * A ProgressDialog whose extra show(String) overload sets the loading text.
 */
package com.dradatro.app.advancedA62189.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * MyProgressDialog 显示的加载框
 */
public class AppsLoadingDialog extends ProgressDialog {

	public AppsLoadingDialog(Context context) {
		super(context);
	}

	/**
	 * 设置加载提示文字
	 */
	public void show(String loadText) {
		// Only sets the message; the dialog still needs a separate show() call to appear.
		setMessage(loadText);
	}
}
