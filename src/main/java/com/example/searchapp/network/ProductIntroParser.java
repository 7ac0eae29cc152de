/*
 * Sends a keyword search limited to a distance around the position held in Const. The answer is
 * split into the matched app and the list of nearby results, both kept in one ProductInfo. The
 * coordinates are read on each getSendJson call, not when the parser is built.
 */
package com.example.searchapp.network;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.example.searchapp.bean.AppBean;
import com.example.searchapp.bean.ProductInfo;
import com.example.searchapp.bean.ResoultMapBean;
import com.example.searchapp.consts.Const;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关键字搜索：当前位置附近 distance 米以内的地点，和关键字相关的应用
 */
public class ProductIntroParser extends AbstractBaseParser {

	private String keyword = null;
	private String distance = null;
	private String packageName = "DingSo";
	private String className = "APP_SEARCH";

	public ProductIntroParser(String keyword, String distance) {
		this.keyword = keyword;
		this.distance = distance;
	}

	@Override
	public String getSendJson() {
		Key key = new Key();
		// fastjson's toJSONString adds the quotes and escapes the keyword, and turns a null
		// keyword into JSON null. Distance and coordinates are quoted as raw text.
		String json = "{\"Pack\":\"" + packageName + "\",\"Keyword\":" + JSON.toJSONString(keyword)
				+ ",\"Distance\":\"" + distance + "\",\"Lat\":\"" + Const.latitude
				+ "\",\"Lng\":\"" + Const.longitude
				+ "\",\"CheckStr\":\"" + key.getChecksum(packageName, className)
				+ "\",\"Class\":\"" + className + "\"}";
		return json;
	}

	@Override
	public BaseEntity jsonParser(String data) {
		ProductInfo productInfo = new ProductInfo();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Each part is parsed in its own try, so an answer that lacks "App" or "List" still
		// returns a ProductInfo with the other part set.
		try {
			productInfo.setApp(JSON.parseObject(jsonObject.getJSONObject("App").toString(), AppBean.class));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			productInfo.setList(JSON.parseArray(jsonObject.getJSONArray("List").toString(), ResoultMapBean.class));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return productInfo;
	}
}
