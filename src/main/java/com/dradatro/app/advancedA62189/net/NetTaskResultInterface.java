/*
 * Receives the result of NetTool.netWork: the parsed entity, or null on failure.
 */
package com.dradatro.app.advancedA62189.net;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

/**
 * 网络访问异步回调，请求失败时得到 null
 */
public interface NetTaskResultInterface {
	public void netTaskResultInterface(BaseEntity entity);
}
