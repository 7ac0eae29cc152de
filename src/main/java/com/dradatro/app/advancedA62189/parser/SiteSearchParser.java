/*
 * Builds the SITE_SEARCH request for a keyword within a site menu. The answer has the SITE_CLASS
 * shape and is parsed by SiteClassParser.parseSite into a SiteClassList.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;

public class SiteSearchParser extends AbstractBaseParser {
	private String packageName = "App";
	private String className = "SITE_SEARCH";

	private String AppId;
	private String MenuId;
	private String KeyWord;
	private String Page;
	private String Size;

	public SiteSearchParser(String AppId, String MenuId, String KeyWord, String Page, String Size) {
		this.AppId = AppId;
		this.MenuId = MenuId;
		this.KeyWord = KeyWord;
		this.Page = Page;
		this.Size = Size;
	}

	@Override
	public String getSendJson() {
		Key key = new Key();
		// KeyWord is the only field written through JSON.toJSONString, which adds the quotes and
		// escapes the text; the other values are put between quotes as they are.
		String json = "{\"Pack\":\"" + packageName + "\"," +
				"\"Class\":\"" + className + "\"," +
				"\"AppId\":\"" + AppId + "\"," +
				"\"MenuId\":\"" + MenuId + "\"," +
				"\"KeyWord\":" + JSON.toJSONString(KeyWord) + "," +
				"\"Page\":\"" + Page + "\"," +
				"\"Size\":\"" + Size + "\"," +
				"\"CheckStr\":\"" + key.getChecksum(packageName, className) + "\"}";
		return json;
	}

	@Override
	public BaseEntity jsonParser(String json) {
		return SiteClassParser.parseSite(json);
	}
}
