/*
 * Requests one page of SUPPLY_LIST items for a module and class, and reads the answer into a
 * SupplyListBean with parent classes, items and banners. The request JSON is joined by hand, with
 * a Key checksum over the package and class names.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.PclassBean;
import com.dradatro.app.advancedA62189.bean.SupplyBean;
import com.dradatro.app.advancedA62189.bean.SupplyListBean;

import org.json.JSONException;
import org.json.JSONObject;

public class Supply_NewListParser extends AbstractBaseParser {
	private String packageName = "App";
	private String className = "SUPPLY_LIST";

	private String ModuleId;
	private String ClassId;
	private String Page;
	private String Size;

	public Supply_NewListParser(String ModuleId, String ClassId, String Page, String Size) {
		this.ModuleId = ModuleId;
		this.ClassId = ClassId;
		this.Page = Page;
		this.Size = Size;
	}

	@Override
	public String getSendJson() {
		Key key = new Key();
		String json = "{\"Pack\":\"" + packageName + "\"," +
				"\"Class\":\"" + className + "\"," +
				"\"ModuleId\":\"" + ModuleId + "\"," +
				"\"ClassId\":\"" + ClassId + "\"," +
				"\"Page\":\"" + Page + "\"," +
				"\"Size\":\"" + Size + "\"," +
				"\"CheckStr\":\"" + key.getChecksum(packageName, className) + "\"}";
		return json;
	}

	@Override
	public BaseEntity jsonParser(String json) {
		SupplyListBean supplyListBean = new SupplyListBean();
		try {
			JSONObject j1 = new JSONObject(json);
			// The arrays are read in the order PClass, List, BannerList. If one is missing, the
			// JSONException stops there: earlier lists stay set, later ones stay unset, and the
			// bean is returned anyway.
			supplyListBean.setPlist(JSON.parseArray(j1.getJSONArray("PClass").toString(), PclassBean.class));
			supplyListBean.setList(JSON.parseArray(j1.getJSONArray("List").toString(), SupplyBean.class));
			supplyListBean.setBanner_lsit(JSON.parseArray(j1.getJSONArray("BannerList").toString(), BannerListBean.class));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return supplyListBean;
	}
}
