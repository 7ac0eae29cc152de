/*
 * Builds a product-info request with a Key checksum and parses the reply object into a
 * ProductDetailListBean. jsonParser binds the "ProductInfo" array to plist and the "ImageList"
 * array to slist. It then puts the image list and the first product into the result.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ProductDeailBannerBean;
import com.dradatro.app.advancedA62189.bean.ProductDetailBean;
import com.dradatro.app.advancedA62189.bean.ProductDetailListBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailParser extends AbstractBaseParser {
	private String packageName = "App";
	private String className = "PRODUCT_INFO";
	/**
	 * These fields keep their values between jsonParser calls, so a failed parse can leave the
	 * previous call's list in place.
	 */
	private List<ProductDeailBannerBean> slist;
	private List<ProductDetailBean> plist;
	private String productId;

	public ProductDetailParser(String productId) {
		this.productId = productId;
	}

	@Override
	public String getSendJson() {
		Key key = new Key();
		StringBuilder json = new StringBuilder();
		json.append("{\"Pack\":\"" + packageName + "\"," + "\"Class\":\""
				+ className + "\"," + "\"ProductId\":\"" + productId + "\","
				+ "\"CheckStr\":\"" + key.getChecksum(packageName, className)
				+ "\"" + "}");
		return json.toString();
	}

	@Override
	public BaseEntity jsonParser(String response) {
		ProductDetailListBean bean = new ProductDetailListBean();
		System.out.println(response + "!@#$$$444");
		JSONObject ob;
		try {
			ob = new JSONObject(response);
		} catch (JSONException e1) {
			// With ob null, the ProductInfo lookup throws a NullPointerException that the catch
			// below absorbs. The ImageList catch handles only JSONException, so there it escapes.
			ob = null;
			e1.printStackTrace();
		}
		try {
			plist = JSON.parseArray(ob.getJSONArray("ProductInfo").toString(),
					ProductDetailBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			slist = JSON.parseArray(ob.getJSONArray("ImageList").toString(),
					ProductDeailBannerBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		bean.setList(slist);
		// This needs at least one product. An empty ProductInfo array throws
		// IndexOutOfBoundsException here.
		bean.setBean(plist.get(0));
		return bean;
	}

}
