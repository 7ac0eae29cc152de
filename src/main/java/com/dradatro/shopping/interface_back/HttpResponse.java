/*
 * Callback contract that receives the parsed BaseEntity once a network task finishes.
 */
package com.dradatro.shopping.interface_back;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

/**
 * 描述：每次网络请求Task，请求完数据的回调
 */
public interface HttpResponse {
	public abstract void comeback(BaseEntity backResult);

}
