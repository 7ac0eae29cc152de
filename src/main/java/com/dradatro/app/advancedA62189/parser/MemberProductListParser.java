/*
 * Requests one member's products, paged and filtered by module and category, and wraps the reply
 * array in a ClassBeanList. getSendJson writes the "App"/"COMPANY_PRODUCT" names, the five
 * constructor values and a Key checksum of the two names into one JSON object. jsonParser expects
 * the response to be a bare array of ProducListBean.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.ProducListBean;

import java.util.List;

public class MemberProductListParser extends AbstractBaseParser {
	private String packageName = "App";
	private String className = "COMPANY_PRODUCT";
	private String ModuleId;
	private String ClassId;
	private String Page;
	private String Size;
	private String MemberId;
	private List<ProducListBean> list1;

	/**
	 * The arguments run moduleId, classId, page, size, memberId, which is not the order the keys
	 * appear in the request, so positional callers must follow this signature.
	 */
	public MemberProductListParser(String moduleId, String classId,
			 String page, String size,String memberId) {
		ModuleId = moduleId;
		MemberId=memberId;
		ClassId = classId;
		Page = page;
		Size = size;
	}

	@Override
	public String getSendJson() {
		StringBuilder json = new StringBuilder();
		Key key = new Key();
		json.append("{\"Pack\":\"" + packageName + "\"," + "\"Class\":\""
				+ className + "\"," + "\"ClassId\":\"" + ClassId + "\","
				+ "\"ModuleId\":\"" + ModuleId + "\","+ "\"MemberId\":\"" + MemberId + "\","
				+ "\"Page\":\"" + Page + "\"," + "\"Size\":\"" + Size + "\","
				+ "\"CheckStr\":\"" + key.getChecksum(packageName, className)
				+ "\"" + "}");
		return json.toString();
	}

	@Override
	public BaseEntity jsonParser(String response) {
		ClassBeanList bean = new ClassBeanList();

		// There is no try here, so a malformed response passes the fastjson exception to the
		// caller instead of returning a bean.
		list1 = JSON.parseArray(response, ProducListBean.class);

		bean.setProduct_list(list1);

		return bean;
	}
}
