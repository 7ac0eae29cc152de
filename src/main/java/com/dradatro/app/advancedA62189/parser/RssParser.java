/*
 * Requests the RSS data for one app and binds the whole response object to RssBean. getSendJson
 * sends the "App"/"Rss" names, the AppId and a Key checksum of the two names. jsonParser returns
 * null if fastjson throws.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.example.searchapp.bean.RssBean;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;

public class RssParser extends AbstractBaseParser {
	private String packageName = "App";
	private String className = "Rss";
	private String appId;

	public RssParser(String appId) {
		this.appId = appId;
	}

	@Override
	public String getSendJson() {
		Key key = new Key();
		StringBuilder json = new StringBuilder();
		// appId is inserted between quotes without escaping, unlike the parsers that use a quote
		// helper.
		json.append("{\"Pack\":\"" + packageName + "\"," + "\"Class\":\""
				+ className + "\"" + "," + "\"AppId\":\"" + appId + "\","
				+ "\"CheckStr\":\"" + key.getChecksum(packageName, className)
				+ "\"" + "}");
		return json.toString();
	}

	@Override
	public BaseEntity jsonParser(String response) {
		RssBean bean = null;
		try {
			bean = JSON.parseObject(response, RssBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bean;
	}

}
