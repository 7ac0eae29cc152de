/*
 * Builds an order-creation request from buyer, address, payment and goods details. It parses the
 * reply into one of two bean types, chosen by the pay type. getSendJson picks ORDER_CREATE or
 * TGORDER_CREATE from the shared ShoppingFragment.isGroupon flag before computing the checksum,
 * and escapes each user value through quote. jsonParser branches on the PayType given to the
 * constructor.
 */
package com.dradatro.shopping.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.shopping.ShoppingFragment;
import com.dradatro.shopping.bean.OrderMsgBean;
import com.dradatro.shopping.bean.UpdatePayBean;

import org.json.JSONObject;

public class Update_pay_Parse extends AbstractBaseParser {
	
	private String app_id="YOUR_APP_ID";
	private String paymoney;
	private String address;
	private String memberid;
	private String consignee;
	private String mobile;
	private String truename;
	private String goods;
	private String packageName="App";
	private String className="ORDER_CREATE";
	private String Remark;
	private String PayType="1";
	

	/**
	 * payType is the second argument, although the field it fills is assigned last. PayType must
	 * not be null, because jsonParser calls equalsIgnoreCase on it.
	 */
	public Update_pay_Parse(String app_id,String payType, String paymoney,
			String memberid, String address, String consignee, String mobile,
			String truename, String goods, String remark) {
		super();
		this.app_id = app_id;
		this.paymoney = paymoney;
		this.memberid = memberid;
		this.address = address;
		this.consignee = consignee;
		this.mobile = mobile;
		this.truename = truename;
		this.goods = goods;
		Remark = remark;
		this.PayType =payType;
	}

	@Override
	public BaseEntity jsonParser(String response) {
		System.out.print("这个问题真麻烦啊："+response);
	
	//PayType 为 1 时解析成 UpdatePayBean,否则解析成 OrderMsgBean
		BaseEntity baseEntity=null;
		
		// The comparison ignores case, so "1" selects UpdatePayBean and any other value, for
		// example "2", selects OrderMsgBean.
		if(PayType.equalsIgnoreCase("1")){
		 
		 UpdatePayBean updatePayBean=new UpdatePayBean();
		 
		 baseEntity=JSON.parseObject(response,UpdatePayBean.class);
		}else{
			
			OrderMsgBean orderMsgBean=new OrderMsgBean();
			
			 baseEntity=JSON.parseObject(response,OrderMsgBean.class);
		}
		
		return baseEntity;
	}

	@Override
	public String getSendJson() {
		
		Key key=new Key();
		
		
		if(ShoppingFragment.isGroupon){
			
			 className="TGORDER_CREATE";

		}else{
			
			className="ORDER_CREATE";
		}
		
		
		String md5=key.getChecksum(packageName, className);
		StringBuffer sBuffer=new StringBuffer();
		String getfPackage="{\"Pack\":\"" + packageName + "\","; 
		String getfClassName="\"Class\":\"" + className + "\",";
		// Unlike Pack, Class and CheckStr, these values go through quote. Embedded quotes or
		// backslashes are therefore escaped rather than ending the string early.
		String getfAppid="\"AppId\":"+quote(app_id)+","; 
		String getfPayType="\"PayType\":"+quote(PayType)+","; 
		String getfMemberId="\"MemberId\":"+quote(memberid)+",";
		String getfPaymoney="\"Paymoney\":"+quote(paymoney)+",";
		String getfTruename="\"TrueName\":"+quote(truename)+",";
		String getfMobile="\"Mobile\":"+quote(mobile)+",";
		String getfConsignee="\"Consignee\":"+quote(consignee)+",";
		String getfGoodsList="\"GoodsList\":"+quote(goods)+",";
		String getfAddress="\"Address\":"+quote(address)+",";
		String getfremark="\"Remark\":"+quote(Remark)+",";
		String getfCheckStr="\"CheckStr\":\"" + md5 + "\"}";
		sBuffer.append(getfPackage + getfClassName +getfAppid+ getfPayType+ getfMemberId+getfPaymoney+getfTruename+getfMobile+
				getfConsignee+getfGoodsList+getfAddress+getfremark+getfCheckStr);
		return sBuffer.toString();
	}

	/**
	 * String.valueOf turns a null argument into the text null. A missing value is therefore sent
	 * as the JSON string "null" instead of throwing.
	 */
	private static String quote(String value) {
		return JSONObject.quote(String.valueOf(value));
	}

}
