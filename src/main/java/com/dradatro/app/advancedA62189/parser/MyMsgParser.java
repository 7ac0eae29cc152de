/*
 * Builds the request JSON for a message list and turns a JSON array reply into a MsgBean holding
 * MsgListBean items. getSendJson asks for the plain list when num is "0", and otherwise for the
 * group list with the member id. jsonParser first checks the reply with org.json, then binds it
 * with fastjson.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MsgBean;
import com.dradatro.app.advancedA62189.bean.MsgListBean;

import java.util.List;

import org.json.JSONArray;

public class MyMsgParser extends AbstractBaseParser {
	private String packageName = "App";
	private String className = "MSG_LIST";
	private String groupClassName = "GROUPMSG_LIST";
	private String appId;
	private String memberId;
	private String num;

	public MyMsgParser(String id, String memberId, String num) {
		this.appId = id;
		this.memberId = memberId;
		this.num = num;
	}

	@Override
	public String getSendJson() {
		StringBuilder json = new StringBuilder();
		// num must not be null. For example, "0" gives
		// {"Pack":"App","Class":"MSG_LIST","AppId":...} with no MemberId key.
		if (num.equals("0")) {
			json.append("{\"Pack\":\"" + packageName + "\"," + "\"Class\":\""
					+ className + "\"," + "\"AppId\":\"" + appId + "\"" + "}");
		} else {
			json.append("{\"Pack\":\"" + packageName + "\"," + "\"Class\":\""
					+ groupClassName + "\"," + "\"AppId\":\"" + appId + "\","
					+ "\"MemberId\":\"" + memberId + "\"" + "}");
		}		return json.toString();
	}

	@Override
	public BaseEntity jsonParser(String response) {

		MsgBean bean = new MsgBean();
		List<MsgListBean> list = null;
		try {
			JSONArray ja = new JSONArray(response);
			list = JSON.parseArray(ja.toString(), MsgListBean.class);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// If parsing fails, list stays null, so callers get a bean whose list is null rather than
		// empty.
		bean.setMsglistBean(list);
		return bean;
	}

}
