/*
 * Builds the request body that asks the backend for the app's update record, and maps the JSON
 * answer onto UpdateBean through fastjson.
 */
package com.example.searchapp.network;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.example.searchapp.bean.UpdateBean;

public class MainUpdateParser extends AbstractBaseParser {

	private String packageName = "DingSo";
	private String className = "APP_UPDATE";

	@Override
	public String getSendJson() {
		// The checksum is computed from the same package and class values the body carries, so
		// changing either field changes both parts of the request.
		Key key = new Key();
		String json = "{\"Pack\":\"" + packageName + "\",\"CheckStr\":\""
				+ key.getChecksum(packageName, className) + "\",\"Class\":\""
				+ className + "\"}";
		return json;
	}

	@Override
	public BaseEntity jsonParser(String data) {
		return JSON.parseObject(data, UpdateBean.class);
	}
}
