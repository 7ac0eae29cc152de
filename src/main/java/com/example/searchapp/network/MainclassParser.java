/*
 * Requests class APP_CLASS, the home page's first category with its name and apps, and parses the
 * answer with fastjson into MainAppBean, the bean the second category uses too.
 */
package com.example.searchapp.network;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MainAppBean;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;

/**
 * 首页第一个分类：分类名和它的应用
 */
public class MainclassParser extends AbstractBaseParser {

	private String packageName = "DingSo";
	private String className = "APP_CLASS";

	@Override
	public String getSendJson() {
		Key key = new Key();
		// The fixed values are spliced into the JSON text as they are, so any new value here must
		// contain no quote or backslash.
		String json = "{\"Pack\":\"" + packageName + "\",\"CheckStr\":\""
				+ key.getChecksum(packageName, className) + "\",\"Class\":\""
				+ className + "\"}";
		return json;
	}

	@Override
	public BaseEntity jsonParser(String data) {
		return JSON.parseObject(data, MainAppBean.class);
	}
}
