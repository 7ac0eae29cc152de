/*
 * Submits an appointment form for a member and reads the reply into an EntityAddComment.
 * getSendJson sends the "App"/"APPOINTMENT_SEND" names, the quoted AppId, Form, ModuleId and
 * MemberId, and a Key checksum of the two names.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.EntityAddComment;

public class SendOrderParser extends AbstractBaseParser {
	private String packageName = "App";
	/**
	 * The "App" default is always replaced by the constructor's form argument.
	 */
	private String Form = "App";
	private String className = "APPOINTMENT_SEND";
	private String appId;
	private String moduleId;
	private String MemBerId;

	public SendOrderParser(String appId, String moduleId, String form,String memberId) {
		this.appId = appId;
		this.moduleId = moduleId;
		this.Form = form;
		this.MemBerId=memberId;
	}

	@Override
	public String getSendJson() {
		Key key = new Key();
		StringBuilder json = new StringBuilder();
		json.append("{\"Pack\":\"" + packageName + "\"," + "\"Class\":\""
				+ className + "\"," + "\"AppId\":" + quote(appId) + ","
				+ "\"Form\":" + quote(Form) + "," + "\"ModuleId\":" + quote(moduleId)
				+ "," + "\"MemberId\":" + quote(MemBerId) + "," + "\"CheckStr\":\""
				+ key.getChecksum(packageName, className) + "\"" + "}");
		return json.toString();
	}

	private static String quote(String value) {
		return JSON.toJSONString(String.valueOf(value));
	}

	@Override
	public BaseEntity jsonParser(String response) {
		EntityAddComment bean = null;
		try {
			// A parse failure is printed and the method returns null.
			bean = JSON.parseObject(response, EntityAddComment.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bean;
	}

}
