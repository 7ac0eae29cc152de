/*
 * Builds a user registration request and reads the reply into a RegisterBean. One constructor sets
 * a uid and no password; the other sets a password and forces uid to null. getSendJson writes
 * every field through quote, so whichever of the two was not supplied is sent as the text "null".
 * The checksum comes from Key using the "App"/"USER_REGISTER" names.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.RegisterBean;

public class RegisterParser extends AbstractBaseParser {
	private String packageName = "App";
	private String className = "USER_REGISTER";
	private String appId;
	private String mobile;
	private String profile_image_url;
	private String uid;
	private String password;

	public RegisterParser(String appId, String mobile, String uid,
			String profile_image_url) {
		super();
		this.appId = appId;
		this.mobile = mobile;
		this.uid = uid;
		this.profile_image_url = profile_image_url;
	}

	public RegisterParser(String appId, String mobile, String password,
			String uid, String profile_image_url) {
		super();
		this.appId = appId;
		this.mobile = mobile;
		this.password = password;
		// The uid argument is not used by this constructor.
		this.uid = null;
		this.profile_image_url = profile_image_url;
	}

	@Override
	public String getSendJson() {
		Key key = new Key();
		StringBuilder json = new StringBuilder();
		json.append("{" + "\"Pack\":\"" + packageName + "\"," + "\"Class\":\""
				+ className + "\"," + "\"AppId\":" + quote(appId) + ","
				+ "\"Mobile\":" + quote(mobile) + "," + "\"Password\":"
				+ quote(password) + "," + "\"uid\":" + quote(uid) + ","
				+ "\"profile_image_url\":" + quote(profile_image_url) + ","
				+ "\"CheckStr\":\"" + key.getChecksum(packageName, className)
				+ "\"" + "}");

		return json.toString();
	}

	private static String quote(String value) {
		// String.valueOf turns null into "null", and fastjson then wraps the text in quotes and
		// escapes it; for example, a mobile of 138"x becomes "138\"x".
		return JSON.toJSONString(String.valueOf(value));
	}

	@Override
	public BaseEntity jsonParser(String response) {
		RegisterBean bean = null;
		try {
			// Any parse failure is printed and null is returned, so callers must check for null.
			bean = JSON.parseObject(response, RegisterBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bean;
	}
}
