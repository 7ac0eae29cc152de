/*
 * Base view holder whose loadView ignores its data, returns this and leaves mainView null.
 */
package com.dradatro.app.class_style;

import android.view.View;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

/**
 * 基类
 * 
 * 
 */
public class BaseView {
	public View mainView = null;

	public BaseView loadView(BaseEntity data) {
		return this;
	}
}
