/*
 * Submits a new supply listing with its module, category, contact, location, content and expiry
 * date, and reads the reply into a SendOpportunityBean. getSendJson escapes every user value
 * through quote. The "App"/"SUPPLY_SEND_NEW" names and the Key checksum of them are written
 * directly.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.SendOpportunityBean;

public class SendOpportunityParser extends AbstractBaseParser {
	private String packageName = "App";
	private String className = "SUPPLY_SEND_NEW";
	private String ModuleId, appId, name, title, classId, city, province, mobile,
			content, ExpireDate;

	/**
	 * appId comes first and moduleId second, and name precedes title, so positional calls must
	 * follow this order rather than the order of the field declarations.
	 */
	public SendOpportunityParser(String appId, String moduleId, String classId,
			String name, String title, String province, String city,
			String mobile, String content,String  ExpireDate) {
		this.ModuleId = moduleId;
		this.appId = appId;
		this.name = name;
		this.title = title;
		this.classId = classId;
		this.city = city;
		this.province = province;
		this.mobile = mobile;
		this.content = content;
		this.ExpireDate=ExpireDate;
	}

	@Override
	public String getSendJson() {
		Key key = new Key();
		StringBuilder json = new StringBuilder();
		// Key order in the JSON differs from the constructor's order, and a null argument is sent
		// as the string "null".
		json.append("{\"Pack\":\"" + packageName + "\"," + "\"AppId\":"
				+ quote(appId) + "," + "\"Province\":" + quote(province) + ","
				+ "\"City\":" + quote(city) + "," + "\"Mobile\":"
				+ quote(mobile) + "," + "\"Content\":" + quote(content) + ","
				+ "\"Class\":" + "\"" + className + "\"," + "\"ModuleId\":"
				+ quote(ModuleId) + "," + "\"ClassId\":" + quote(classId)
				+ "," + "\"Name\":" + quote(name) + "," + "\"Title\":"
				+ quote(title) + "," + "\"ExpireDate\":" + quote(ExpireDate) + "," + "\"CheckStr\":"
				+ "\"" + key.getChecksum(packageName, className) + "\"" + "}");
		return json.toString();
	}

	private static String quote(String value) {
		// Quoting goes through fastjson, so quotes or newlines in content are escaped and the
		// request stays a valid JSON object.
		return JSON.toJSONString(String.valueOf(value));
	}

	@Override
	public BaseEntity jsonParser(String response) {
		SendOpportunityBean bean = null;
		try {
			// A parse failure is printed and leaves bean null, which is then returned.
			bean = JSON.parseObject(response, SendOpportunityBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bean;
	}

}
