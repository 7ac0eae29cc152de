/*
 * Builds the request JSON for a paged member list in one category and turns the reply array into a
 * ClassBeanList. getSendJson joins the fixed "App" pack and "COMPANY_MAP" class names with the
 * constructor's ClassId, Page and Size, plus a checksum that Key computes from the two names.
 * jsonParser then binds the response.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.MemberListBean;

import java.util.List;

public class MemberMapListParser extends AbstractBaseParser {
	private String packageName = "App";
	private String className = "COMPANY_MAP";
	private String ClassId;
	private String Page;
	private String Size;
	private List<MemberListBean> list1;

	public MemberMapListParser(	String classId, String page,
			String size) {
		ClassId = classId;
		Page = page;
		Size = size;
	}

	@Override
	public String getSendJson() {
		StringBuilder json = new StringBuilder();
		Key key = new Key();
		// Values are placed between quotes with no escaping, so each argument is sent exactly as
		// given; for example, page "2" becomes "Page":"2".
		json.append("{\"Pack\":\"" + packageName + "\"," + "\"Class\":\""
				+ className + "\"," + "\"ClassId\":\"" + ClassId + "\","
			 + "\"Page\":\"" + Page	+ "\"," + "\"Size\":\"" + Size + "\","
				+ "\"CheckStr\":\"" + key.getChecksum(packageName, className) + "\""
				+ "}");
		return json.toString();
	}

	@Override
	public BaseEntity jsonParser(String response) {
		ClassBeanList bean = new ClassBeanList();
		try {
			// fastjson parses the top-level array of the response into MemberListBean items.
			list1 = JSON.parseArray(response,MemberListBean.class);
		} catch (Exception e1) {
			// On a parse failure, list1 keeps its previous value (null on the first call), and
			// that value is what gets stored.
			e1.printStackTrace();
		}
		bean.setMember_list(list1);
		return bean;
	}
}
