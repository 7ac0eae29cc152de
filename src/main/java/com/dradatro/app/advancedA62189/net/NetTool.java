/*
 * Runs one network request for a parser. It shows the optional progress dialog, then hands MyTask
 * a checking wrapper around the parser and the URL from the main_url string resource. When MyTask
 * answers, it closes the dialog and passes the entity to the callback.
 */
package com.dradatro.app.advancedA62189.net;

import android.app.Activity;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.shopping.interface_back.HttpResponse;
import com.dradatro.shopping.network.MyTask;

public class NetTool {

	/**
	 * 显示进度框，后台 POST parser 的请求，解析后在主线程回调（失败时为 null）
	 */
	public static void netWork(final NetTaskResultInterface callback,
			final AbstractBaseParser parser, final MyProgressDialog dialog,
			Activity activity) {
		if (dialog != null) {
			dialog.showProgressDialog();
		}
		// Wraps the caller's parser so that a null body or the literal "error" yields null without
		// parsing; any other body goes to parser.parser.
		AbstractBaseParser checked = new AbstractBaseParser() {
			@Override
			public String getSendJson() {
				return parser.getSendJson();
			}

			@Override
			public BaseEntity jsonParser(String json) {
				return json == null || json.equals("error") ? null : parser.parser(json);
			}
		};
		new MyTask(new HttpResponse() {
			@Override
			public void comeback(BaseEntity backResult) {
				// The dialog is closed before the callback runs, so the callback already sees it
				// closed.
				if (dialog != null) {
					dialog.closeProgressDialog();
				}
				callback.netTaskResultInterface(backResult);
			}
		}, checked, activity).execute(activity.getString(R.string.main_url));
	}
}
