/*
 * Builds a request that sends an order id with a status value and reads the reply into a Status
 * bean. getSendJson picks the class name from the static ShoppingFragment.isGroupon flag at the
 * moment it runs. That means the flag's value then, not at construction, decides both the Class
 * field and the checksum.
 */
package com.dradatro.shopping.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.shopping.ShoppingFragment;
import com.dradatro.shopping.bean.Status;

public class MyorderstateParser extends AbstractBaseParser {
	
	private String packageName="App";
	private String className="ORDER_STATUS";
	private String orderid;
	private String status;
	
	
	
	public MyorderstateParser(String orderid, String status) {
		super();
		this.orderid = orderid;
		this.status = status;
	}

	@Override
	public BaseEntity jsonParser(String response) {
		
		
		// This local Status shadows the status field, and the whole reply is mapped onto it.
		Status status=JSON.parseObject(response, Status.class);
		
		return status;
	}

	@Override
	public String getSendJson() {

		// Both branches assign className on every call, so a reused parser always follows the
		// flag's current value.
		if(ShoppingFragment.isGroupon){
			
			className="TGORDER_STATUS";
		}else{
			
			className="ORDER_STATUS";
		}
		
		
		Key key=new Key();
		String md5=key.getChecksum(packageName, className);
		StringBuffer sBuffer=new StringBuffer();
		String getfPackage="{\"Pack\":\"" + packageName + "\","; 
		String getfClassName="\"Class\":\"" + className+ "\",";
		String getfOrderId="\"OrderId\":\""+orderid+"\",";
		String getfStatus="\"Status\":\""+status+"\",";
		String getfCheckStr="\"CheckStr\":\"" + md5 + "\"}";
		// For order id 42 and status 3 with the flag off, this gives
		// {"Pack":"App","Class":"ORDER_STATUS","OrderId":"42","Status":"3","CheckStr":"..."}.
		sBuffer.append(getfPackage+getfClassName+getfOrderId+getfStatus+getfCheckStr);
		return sBuffer.toString();
	}

}
