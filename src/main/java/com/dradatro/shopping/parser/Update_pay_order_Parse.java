/*
 * Builds a request that names one order for a member and app, using a class name supplied by the
 * caller. It maps the JSON reply onto an UpdatePayOrderBean.
 */
package com.dradatro.shopping.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.shopping.bean.UpdatePayOrderBean;

public class Update_pay_order_Parse extends AbstractBaseParser {
	
	private String packageName="App";

	private String className;
	private String app_id;
	private String memberid;
	private String orderid;
	
	
	public Update_pay_order_Parse(String appid, String memberid,String orderid,String className) {
		super();
		this.app_id = appid;
		this.memberid = memberid;
		this.orderid=orderid;
		this.className=className;
	}

	@Override
	public BaseEntity jsonParser(String response) {
		
		UpdatePayOrderBean updatePayOrderBean= JSON.parseObject(response,UpdatePayOrderBean.class);
		
		return updatePayOrderBean;
	}

	@Override
	public String getSendJson() {
		
		Key key=new Key();
		// The checksum is taken from Key for the package and the caller's class name, so className
		// has to be set in the constructor.
		String md5=key.getChecksum(packageName, className);
		StringBuffer sBuffer=new StringBuffer();
		String getfPackage="{\"Pack\":\"" + packageName + "\","; 
		String getfClassName="\"Class\":\"" + className + "\",";
		
		String getfMemberid="\"MemberId\":\"" + memberid + "\",";
		String getfAppid="\"AppId\":\""+app_id+"\","; 
		String getfGoodsList="\"OrderId\":\""+orderid+"\","; 
		String 	getfremark="\"CheckStr\":\"" + md5 + "\"}";
		// The fields are sent in the order Pack, Class, MemberId, AppId, OrderId, CheckStr, each
		// as a quoted string inserted as it is.
		sBuffer.append(getfPackage+getfClassName+getfMemberid+getfAppid+
				getfGoodsList+getfremark);
		return sBuffer.toString();
	}

}
