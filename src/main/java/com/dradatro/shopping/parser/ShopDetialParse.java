/*
 * Requests one goods item's details by id and splits the reply into item records, two spec option
 * lists and images, all stored in one GoodsInfoBean. The request class becomes TGGOODS_INFO when
 * ShoppingFragment.isGroupon is set at the time getSendJson runs. The GoodsInfo part and the
 * ImageList part are each parsed under their own catch, so a failure in one leaves its lists null
 * without stopping the other.
 */
package com.dradatro.shopping.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.shopping.ShoppingFragment;
import com.dradatro.shopping.bean.GoodsInfoBean;
import com.dradatro.shopping.bean.GoodsInfoDetailBean;
import com.dradatro.shopping.bean.GoodsInfoImagBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: ShopDetialParse 
 * @Description: 商品详情界面   信息数据
 */
public class ShopDetialParse extends AbstractBaseParser {
	
	private String packageName="App";
	private String className="GOODS_INFO";
	private String goodsid;

	public ShopDetialParse(String goodsid) {
		
		
		this.goodsid=goodsid;
	}

	@Override
	public String getSendJson() {
		
		// className is changed only when the flag is set. Otherwise it keeps its current value,
		// which is GOODS_INFO on a new instance.
		if(ShoppingFragment.isGroupon){
		className="TGGOODS_INFO";
		
		}
	
		Key key=new Key();
		String md5=key.getChecksum(packageName, className);
		StringBuffer sBuffer=new StringBuffer();
		String getfPackage="{\"Pack\":\"" + packageName + "\","; 
		String getfClassName="\"Class\":\"" + className + "\",";
		String getfGoodsId="\"GoodsId\":\""+goodsid+"\",";
		String getfCheckStr="\"CheckStr\":\"" + md5 + "\"}";
		// For goods id 7 with the flag off, this gives
		// {"Pack":"App","Class":"GOODS_INFO","GoodsId":"7","CheckStr":"..."}.
		sBuffer.append(getfPackage+getfClassName+getfGoodsId+getfCheckStr);
		return sBuffer.toString();
	}

	@Override
	public BaseEntity jsonParser(String response) {
		
		System.out.print("现在的数据是:"+response);
		GoodsInfoBean goodsInfoBean=new GoodsInfoBean();
		
		JSONObject jsonObject = null;
		
		//先把返回来的JSON解析成 类
		try {
			jsonObject = new JSONObject(response);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		List<GoodsInfoDetailBean> mGoodsInfoDetailBeans=null;
		
		List<String> Spec_1=null;
				
		List<String> Spec_2=null;
		
		List<GoodsInfoImagBean> mGoodsInfoImagBeans;
		
		//解析 goodsinfo
		JSONArray jsonArray = null;
		try {
			jsonArray = jsonObject.getJSONArray("GoodsInfo");	
	
			// The details list is assigned before the spec lookups, so it stays set even if a
			// later step in this block throws.
			mGoodsInfoDetailBeans=JSON.parseArray(jsonArray.toString(), GoodsInfoDetailBean.class);
			//Spec_1的list
			JSONArray Spec_1jsonArray = jsonArray.getJSONObject(0).getJSONArray("Spec_1");
			//Spec_2的list
			JSONArray Spec_2jsonArray = jsonArray.getJSONObject(0).getJSONArray("Spec_2");
			
			// Both spec lists are filled together or not at all.
			if(Spec_1jsonArray!=null && Spec_2jsonArray!=null){
              
				Spec_1=JSON.parseArray(Spec_1jsonArray.toString(), String.class);
				Spec_2=JSON.parseArray(Spec_2jsonArray.toString(), String.class);
			}
			
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
		
		try {
			// ImageList is parsed separately from GoodsInfo, so images still load when the details
			// block failed.
			mGoodsInfoImagBeans = JSON.parseArray(jsonObject.getJSONArray("ImageList").toString(), GoodsInfoImagBean.class);	
		} catch (JSONException e1) {
			mGoodsInfoImagBeans = null;
			e1.printStackTrace();
		}
       
		//把解析的数据 都保存到  GoodsInfoBean
		goodsInfoBean.setGoodsInfo_list(mGoodsInfoDetailBeans);
		goodsInfoBean.setSpec_1(Spec_1);
		goodsInfoBean.setSpec_2(Spec_2);
		goodsInfoBean.setImgurl_List(mGoodsInfoImagBeans);
		
		return goodsInfoBean;

	}

}
