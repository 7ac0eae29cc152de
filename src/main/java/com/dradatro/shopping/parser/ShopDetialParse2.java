/*
 * Requests goods details for a chosen spec and parses the reply into a GoodsInfoBean. The bean
 * holds the detail list, two spec value lists and the image list. getSendJson may switch the class
 * to TGGOODS_INFO, depending on the shared ShoppingFragment.isGroupon flag. jsonParser reads
 * GoodsInfo and ImageList in separate try blocks, so a failure in one leaves the other's result in
 * place.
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
 * @ClassName: ShopDetialParse2 
 * @Description: 商品选择规格 的时候的   GOODS_SELECT_SPEC 解析数据 用于更新界面
 */
public class ShopDetialParse2 extends AbstractBaseParser {
	
	
	 private 	 String GoodsId;

	 private String SpecName;
	
	 private String Class="GOODS_SELECT_SPEC";
	 
	 private String Pack="App";
	 
	 private String CheckStr="YOUR_CHECK_STR";

	/**
	 * The checkStr passed in is stored, but getSendJson sends a checksum it computes from Pack and
	 * Class.
	 */
	public ShopDetialParse2(String class1,String pack, String checkStr, String goodsId,
			String specName) {
		super();
		Class = class1;
		Pack = pack;
		CheckStr = checkStr;
		GoodsId = goodsId;
		SpecName = specName;
	}

	@Override
	public BaseEntity jsonParser(String response) {
		
		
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
	
			mGoodsInfoDetailBeans=JSON.parseArray(jsonArray.toString(), GoodsInfoDetailBean.class);
			//Spec_1的list
			JSONArray Spec_1jsonArray = jsonArray.getJSONObject(0).getJSONArray("Spec_1");
			//Spec_2的list
			JSONArray Spec_2jsonArray = jsonArray.getJSONObject(0).getJSONArray("Spec_2");
			
			// The spec lists are set together. If either key is missing, getJSONArray throws
			// before this point and both lists stay null.
			if(Spec_1jsonArray!=null && Spec_2jsonArray!=null){
              
				Spec_1=JSON.parseArray(Spec_1jsonArray.toString(), String.class);
				Spec_2=JSON.parseArray(Spec_2jsonArray.toString(), String.class);
			}
			
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
		
		try {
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

	@Override
	public String getSendJson() {
		
		// Once isGroupon switches Class to TGGOODS_INFO, it stays that way on this instance even
		// if the flag is cleared later. Nothing restores the value from the constructor.
		if(ShoppingFragment.isGroupon){
			
	     Class = "TGGOODS_INFO";
		}
		
		Key key=new Key();
		String checksum = key.getChecksum(Pack, Class);
		StringBuilder sBuilder=new StringBuilder();
		String pack="{\"Pack\":\""+Pack+"\",";
		String class1="\"Class\":\""+Class+"\",";
		String goodsid="\"GoodsId\":\""+GoodsId+"\",";
		String specName="\"SpecName\":\""+SpecName+"\",";
		String md5="\"CheckStr\":\""+checksum+"\"}";
		
		sBuilder.append(pack+class1+goodsid+specName+md5);
		
		
		
		return sBuilder.toString();
	}

}
