/*
 * Builds a JSON order-list request from the constructor's values. It parses the reply as a
 * top-level JSON array of MyOrder and wraps it in a MyOrderList.
 */
package com.dradatro.shopping.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.shopping.bean.MyOrder;
import com.dradatro.shopping.bean.MyOrderList;

import java.util.List;

public class MyorderParser extends AbstractBaseParser {
	private String Pack="App";
	private String CheckStr="YOUR_CHECK_STR";
	private String Class="ORDER_LIST";
	private String AppId="YOUR_APP_ID";
	private String MemberId;
	private String Size;
	private String Page;
	
	
	
	/**
	 * Every default field value is replaced here, including CheckStr. getSendJson does not send
	 * that stored value; it sends a checksum it computes from Pack and Class.
	 */
	public MyorderParser(String pack, String memberId, String size,
			String mD5checkStr, String page, String clazz, String appId) {
		super();
		Pack = pack;
		MemberId = memberId;
		Size = size;
		CheckStr = mD5checkStr;
		Page = page;
		Class = clazz;
		AppId = appId;
	}
	@Override
	public BaseEntity jsonParser(String response) {
		
		MyOrderList myOrderList=new MyOrderList();
		
		List<MyOrder> myOrdersduizhao=null;
		
		try {
			// Any parse failure is caught and printed, which leaves the list null. The wrapper is
			// still returned, holding that null list.
			myOrdersduizhao=JSON.parseArray(response, MyOrder.class);
			
		} catch (Exception e) {
		
			e.printStackTrace();
		}
		myOrderList.setList(myOrdersduizhao);
		return myOrderList;
	}

	@Override
	public String getSendJson() {

		Key key=new Key();
		String md5="";
		
		md5=key.getChecksum(Pack, Class);
		
		StringBuffer sBuffer=new StringBuffer();
		String getfPackage="{\"Pack\":\"" + Pack + "\","; 
		String getfClassName="\"Class\":\"" + Class+ "\",";
		String getfAppid="\"AppId\":\""+AppId+"\",";
		String getfMemberId="\"MemberId\":\""+MemberId+"\",";
		String getfSize="\"Size\":\""+Size+"\",";
		String getfPage="\"Page\":\""+Page+"\",";
		String getfCheckStr="\"CheckStr\":\"" + md5 + "\"}";
		// The output order is Pack, Class, AppId, MemberId, Size, Page, CheckStr. For example,
		// Size "10" and Page "2" give "Size":"10","Page":"2".
		sBuffer.append(getfPackage+getfClassName+getfAppid+getfMemberId+getfSize+getfPage+getfCheckStr);
		return sBuffer.toString();
	}

}
