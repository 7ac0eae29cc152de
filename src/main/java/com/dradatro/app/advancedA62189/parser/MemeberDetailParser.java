/*
 * Fetches one company's detail record and its images. getSendJson sends the "App"/"COMPANY_INFO"
 * names, the company id and a Key checksum. jsonParser reads the response as an object holding two
 * arrays, "CompanyInfo" and "ImageList", and packs them into a MemberDetailListBean.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MemberDeailBannerBean;
import com.dradatro.app.advancedA62189.bean.MemberDetailBean;
import com.dradatro.app.advancedA62189.bean.MemberDetailListBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MemeberDetailParser extends AbstractBaseParser {
	private String packageName = "App";
	private String className = "COMPANY_INFO";
	private String companyId;
	private List<MemberDeailBannerBean> slist;
	private List<MemberDetailBean> plist;

	public MemeberDetailParser(String id) {
		companyId = id;
	}

	@Override
	public String getSendJson() {
		Key key = new Key();
		StringBuilder json = new StringBuilder();
		json.append("{\"Pack\":\"" + packageName + "\"," + "\"Class\":\""
				+ className + "\"," + "\"CompanyId\":\"" + companyId + "\","
				+ "\"CheckStr\":\"" + key.getChecksum(packageName, className)
				+ "\"" + "}");
		return json.toString();
	}

	@Override
	public BaseEntity jsonParser(String response) {
		JSONObject ob=null;
		MemberDetailListBean bean = new MemberDetailListBean();

		try {
			// org.json picks out the two named arrays, which are then re-serialised and handed to
			// fastjson for typed binding.
			ob = new JSONObject(response);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			plist = JSON.parseArray(ob.getJSONArray("CompanyInfo").toString(),
					MemberDetailBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Only JSONException is caught here, whereas the block above catches any Exception.
			slist = JSON.parseArray(ob.getJSONArray("ImageList").toString(),
					MemberDeailBannerBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		bean.setList(slist);
		// Only the first CompanyInfo entry is kept as the detail bean, so that array must hold at
		// least one element.
		bean.setBean(plist.get(0));
		return bean;
	}
}
