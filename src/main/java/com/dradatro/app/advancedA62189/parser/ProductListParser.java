/*
 * Requests one page of products for a module and category and splits the reply into four lists.
 * These are the "PClass" and "SClass" category lists, the "List" of products and an optional
 * "BannerList". getSendJson joins the "App"/"PRODUCT_LIST" names, ModuleId, ClassId, Page, Size
 * and a Key checksum of the two names. jsonParser reads the response once with org.json,
 * re-serialises each named array for fastjson, and stores the results in a ClassBeanList.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.PclassBean;
import com.dradatro.app.advancedA62189.bean.ProducListBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListParser extends AbstractBaseParser {
	private String packageName = "App";
	private String className = "PRODUCT_LIST";
	private String ModuleId;
	private String ClassId;
	private String Page;
	private String Size;
	private List<ProducListBean> list1;
	private List<BannerListBean> bann_list1;
	/**
	 * Both category lists bind to the same PclassBean type.
	 */
	private List<PclassBean> plist, slist;

	public ProductListParser(	String moduleId, String classId,
			String page, String size) {
		this.ModuleId = moduleId;
		this.ClassId = classId;
		this.Page = page;
		this.Size = size;
	}

	@Override
	public String getSendJson() {
		StringBuilder json = new StringBuilder();
		Key key = new Key();
		json.append("{\"Pack\":\"" + packageName + "\"," + "\"Class\":\""
				+ className + "\"," + "\"ModuleId\":\"" + ModuleId + "\","
				+ "\"ClassId\":\"" + ClassId + "\"," + "\"Page\":\"" + Page
				+ "\"," + "\"Size\":\"" + Size + "\"," + "\"CheckStr\":\""
				+ key.getChecksum(packageName, className) + "\"" + "}");
		return json.toString();
	}

	@Override
	public BaseEntity jsonParser(String response) {
		ClassBeanList bean = new ClassBeanList();
		JSONObject ob = null;
		try {
			ob = new JSONObject(response);
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		try {
			// Each array is read in its own try, so a key missing from the response leaves only
			// that list at its earlier value while the others are still filled.
			plist = JSON.parseArray(ob.getJSONArray("PClass").toString(), PclassBean.class);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			slist = JSON.parseArray(ob.getJSONArray("SClass").toString(), PclassBean.class);
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		try {
			list1 = JSON.parseArray(ob.getJSONArray("List").toString(), ProducListBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			// org.json's getJSONArray throws JSONException for a missing key rather than returning
			// null. When "BannerList" is absent, the catch below runs and setBanner_list is
			// skipped.
			if(ob.getJSONArray("BannerList")!=null){
				bann_list1 = JSON.parseArray(ob.getJSONArray("BannerList").toString(),
						BannerListBean.class);
				bean.setBanner_list(bann_list1);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The lists are set after all parsing, so a missing category or product key stores
		// whatever that field held before (null on the first call).
		bean.setPclass(plist);
		bean.setSclass(slist);
		bean.setProduct_list(list1);

		return bean;
	}

}
