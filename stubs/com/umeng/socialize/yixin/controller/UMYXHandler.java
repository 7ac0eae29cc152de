/*
 * Stand-in for Umeng's sharing SDK (com.umeng.socialize), a sharing and sign-in service that cannot
 * be had here. Only the members the app calls. The Yixin handler (friends or circle).
 */
package com.umeng.socialize.yixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMYXHandler extends UMSsoHandler {
	private final String appId;
	private boolean toCircle;
	private boolean loadingDialog = true;

	public UMYXHandler(Context context, String appId) {
		this.appId = appId;
	}

	public void setToCircle(boolean toCircle) {
		this.toCircle = toCircle;
	}

	public void enableLoadingDialog(boolean enable) {
		loadingDialog = enable;
	}
}
