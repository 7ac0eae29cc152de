/*
 * Requests a page of appointment forms for an app and module and turns the reply array into an
 * OrderListBean. getSendJson joins the "App"/"APPOINTMENT_FORM" names, AppId, ModuleId, Page, Size
 * and a Key checksum of the names. jsonParser first checks the response as an org.json array and
 * then binds it with fastjson.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.OrderBean;
import com.dradatro.app.advancedA62189.bean.OrderListBean;

import java.util.List;

import org.json.JSONArray;

public class Order_parser extends AbstractBaseParser {

	private String appid = "";

	/**
	 * These defaults, like those of appid and ModuleId, are always replaced by the constructor.
	 */
	private String Size = "10";
	private String Page = "1";
	private String ModuleId = "";
	private String packageName = "App";
	private String className = "APPOINTMENT_FORM";
	private List<OrderBean> list;

	public Order_parser(String appId, String moduleId, String page, String size) {
		appid = appId;
		ModuleId = moduleId;
		Page = page;
		Size = size;
	}

	@Override
	public String getSendJson() {
		StringBuilder json = new StringBuilder();
		Key key = new Key();
		json.append("{\"Pack\":\"" + packageName + "\"," + "\"AppId\":\""
				+ appid + "\"" + "," + "\"Class\":\"" + className + "\","
				+ "\"ModuleId\":\"" + ModuleId + "\"," + "\"Page\":\"" + Page
				+ "\"," + "\"Size\":\"" + Size + "\"," + "\"CheckStr\":\""
				+ key.getChecksum(packageName, className) + "\"" + "}");
		return json.toString();
	}

	@Override
	public BaseEntity jsonParser(String response) {
		OrderListBean bean = new OrderListBean();

		try {
			// Because the response is parsed into a JSONArray first, a response that is an object
			// fails here and is caught, leaving list unchanged.
			JSONArray ja = new JSONArray(response);

			list = JSON.parseArray(ja.toString(), OrderBean.class);

		} catch (Exception e) {
			e.printStackTrace();
		}

		bean.setOrder_list(list);
		return bean;
	}

}
