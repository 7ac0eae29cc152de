/*
 * Sends a goods id with two chosen spec values and maps the whole JSON reply onto a
 * NewGoodsInfoDetaiBean through fastjson.
 */
package com.dradatro.shopping.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.shopping.ShoppingFragment;
import com.dradatro.shopping.bean.NewGoodsInfoDetaiBean;

/**
 * @ClassName: ShopDetialParse3 
 * @Description:点击之后 返回的数据 json 
 */
public class ShopDetialParse3 extends AbstractBaseParser {
	
	private String CheckStr="YOUR_CHECK_STR";
	private String Class="GOODS_SPEC";
	private String Pack="App";
	private String GoodsId;
	private String Spec_1;
	private String Spec_2;

	/**
	 * The parameter order differs from the field order: checkStr, class, spec_1, pack, spec_2,
	 * goodsid. The stored checkStr is not sent, because getSendJson computes its own checksum.
	 */
	public ShopDetialParse3(String checkStr, String class1,String spec_1,
			String pack, String spec_2,String goodsid) {
		super();
		this.CheckStr = checkStr;
		Class = class1;
		this.Spec_1 = spec_1;
		Pack = pack;
		this.Spec_2 = spec_2;
		this.GoodsId=goodsid;
	}

	@Override
	public BaseEntity jsonParser(String response) {
		
		
		
	    NewGoodsInfoDetaiBean newgoodsInfoDetaiBean=JSON.parseObject(response,NewGoodsInfoDetaiBean.class);
		
		return newgoodsInfoDetaiBean;
	}

	@Override
	public String getSendJson() {
		
		// When isGroupon is set, the class becomes TGGOODS_INFO and stays that way for later calls
		// on this instance.
		if(ShoppingFragment.isGroupon){
			
		Class="TGGOODS_INFO";
		}
		
		
		Key key=new Key();
		String checksum = key.getChecksum(Pack, Class);
		StringBuilder sBuilder=new StringBuilder();
		String pack="{\"Pack\":\""+Pack+"\",";
		String class1="\"Class\":\""+Class+"\",";
		String goodsid="\"GoodsId\":\""+GoodsId+"\",";
		String spec_1="\"Spec_1\":\""+Spec_1+"\",";
		String spec_2="\"Spec_2\":\""+Spec_2+"\",";
		String md5="\"CheckStr\":\""+checksum+"\"}";
		
		// The fields are sent in the order Pack, Class, GoodsId, Spec_1, Spec_2, CheckStr.
		sBuilder.append(pack+class1+goodsid+spec_1+spec_2+md5);
		
		
		
		return sBuilder.toString();
	}

}
