/*
 * Builds the SITE_CLASS request for a site menu and parses the answer. getSendJson joins the
 * fields into JSON text by hand and adds a checksum from Key over the package and class names.
 * parseSite is shared with SiteSearchParser, whose answer has the same shape.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.SiteClassBean;
import com.dradatro.app.advancedA62189.bean.SiteClassList;
import com.dradatro.app.advancedA62189.bean.SiteSearchBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SiteClassParser extends AbstractBaseParser {
	private String packageName = "App";
	private String className = "SITE_CLASS";

	private String AppId;
	private String Size;
	private String Page;
	private String MenuId;

	public SiteClassParser(String AppId, String Size, String Page, String MenuId) {
		this.AppId = AppId;
		this.Size = Size;
		this.Page = Page;
		this.MenuId = MenuId;
	}

	@Override
	public String getSendJson() {
		Key key = new Key();
		// Page and Size are sent as JSON strings, not numbers.
		String json = "{\"Pack\":\"" + packageName + "\"," +
				"\"Class\":\"" + className + "\"," +
				"\"AppId\":\"" + AppId + "\"," +
				"\"MenuId\":\"" + MenuId + "\"," +
				"\"Page\":\"" + Page + "\"," +
				"\"Size\":\"" + Size + "\"," +
				"\"CheckStr\":\"" + key.getChecksum(packageName, className) + "\"}";
		return json;
	}

	@Override
	public BaseEntity jsonParser(String json) {
		return parseSite(json);
	}

	/** The site's classes and the items found, as SITE_CLASS and SITE_SEARCH answer them. */
	static SiteClassList parseSite(String json) {
		SiteClassList siteClassList = new SiteClassList();
		try {
			// A missing "ClassList" or "List" array throws JSONException, which is caught below.
			// The bean keeps whatever was set before the failure, so a missing "List" still leaves
			// the classes filled.
			JSONObject j1 = new JSONObject(json);
			siteClassList.setList(JSON.parseArray(j1.getJSONArray("ClassList").toString(), SiteClassBean.class));
			siteClassList.setList_search(JSON.parseArray(j1.getJSONArray("List").toString(), SiteSearchBean.class));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return siteClassList;
	}
}
