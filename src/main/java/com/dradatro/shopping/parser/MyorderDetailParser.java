/*
 * Builds the order-detail request from an order id and a caller-chosen class name, and maps the
 * whole reply onto an OrderDetailList with fastjson.
 */
package com.dradatro.shopping.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.shopping.bean.OrderDetailList;

public class MyorderDetailParser extends AbstractBaseParser {
	
	private String packageName="App";
	private String className="ORDER_INFO";
	private String orderid;
	
	

	/**
	 * The class name given here replaces the ORDER_INFO default and feeds both the Class field and
	 * the checksum.
	 */
	public MyorderDetailParser(String orderid, String className) {
		super();
		this.orderid = orderid;
		this.className = className;
	}

	@Override
	public BaseEntity jsonParser(String response) {
			OrderDetailList orderDetailList=JSON.parseObject(response, OrderDetailList.class);
		return orderDetailList;
	}

	@Override
	public String getSendJson() {
		
		Key key=new Key();
		String md5=key.getChecksum(packageName, className);
		StringBuffer sBuffer=new StringBuffer();
		String getfPackage="{\"Pack\":\"" + packageName + "\","; 
		String getfClassName="\"Class\":\"" + className+ "\",";
		String getfOrderId="\"OrderId\":\""+orderid+"\",";
		String getfCheckStr="\"CheckStr\":\"" + md5 + "\"}";
		// With order id 42 this gives
		// {"Pack":"App","Class":"<className>","OrderId":"42","CheckStr":"..."}.
		sBuffer.append(getfPackage+getfClassName+getfOrderId+getfCheckStr);
		return sBuffer.toString();
	}

}
