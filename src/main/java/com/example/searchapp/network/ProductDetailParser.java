/*
 * Describes one app-detail request. getSendJson builds the body that MyTask sends from the fixed
 * pack and class names, the app name and a checksum. jsonParser maps the reply's AppInfo and
 * Company objects into a ResultDetailBean.
 */
package com.example.searchapp.network;

import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.alibaba.fastjson.JSON;
import com.example.searchapp.bean.AppInfoBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.example.searchapp.bean.CompanyBean;
import com.example.searchapp.bean.ResultDetailBean;
import com.dradatro.app.advance.md5.Key;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailParser extends AbstractBaseParser{

	private String name=null;
	private AppInfoBean mAppInfo = null;
	private CompanyBean mCompanyBean = null;
	private String packageName="DingSo";
	private String className = "APP_DETAIL";
	
	public ProductDetailParser(String name){
		this.name=name;
	}
	
	@Override
	public String getSendJson() {
		Key key = new Key();
		// Built by concatenation, so name appears exactly as given; for example, name Foo yields
		// Pack DingSo, AppName Foo, CheckStr and Class APP_DETAIL. The checksum depends only on
		// packageName and className.
		String json = "{\"Pack\":\"" + packageName + "\",\"AppName\":\"" + name
				+ "\",\"CheckStr\":\"" + key.getChecksum(packageName, className)
				+ "\",\"Class\":\"" + className + "\"}";
		return json;

	}

	@Override
	public BaseEntity jsonParser(String data) {
		ResultDetailBean mResultDetailBean = new ResultDetailBean();
		JSONObject jsonrSetBaseInfo = null;
		try {
			jsonrSetBaseInfo = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			// A missing AppInfo object throws a JSONException that is caught here, leaving
			// mAppInfo at its earlier value, which is null on a first call; the same holds for
			// Company below.
			mAppInfo = JSON.parseObject(jsonrSetBaseInfo.getJSONObject("AppInfo").toString(), AppInfoBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			mCompanyBean = JSON.parseObject(jsonrSetBaseInfo.getJSONObject("Company").toString(), CompanyBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mResultDetailBean.setAppInfo(mAppInfo);
		mResultDetailBean.setCompany(mCompanyBean);
		return mResultDetailBean;
	}

}
