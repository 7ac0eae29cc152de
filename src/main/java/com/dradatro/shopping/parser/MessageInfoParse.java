/*
 * Builds an XML request for the App package's MSG_LIST class for one member and app. The parse
 * side returns null, so replies produce no entity.
 */
package com.dradatro.shopping.parser;

import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;

public class MessageInfoParse extends AbstractBaseParser {

	
	private String packageName="App";
	@Override
	public BaseEntity jsonParser(String response) {
		return null;
	}

	private String className="MSG_LIST";
	private String app_id;
	private String memberid;
	
	
	public MessageInfoParse(String app_id,String memberid) {
		
		this.app_id=app_id;
		this.memberid=memberid;
	}

	@Override
	public String getSendJson() {

		String getfPackage="<package>"+packageName+"</package>";
		String getfClassName="<class>"+className+"</class> ";
		String getfMemberId="<memberid>"+memberid+"</memberid> ";
		String getfAppId="<appid>"+app_id+"</appid> ";
		// Message type 0, count 5 and page 1 are fixed here, so each request asks for the same
		// first page of five messages.
		String getfPage="<msgtype>0</msgtype> <count>5</count> <page>1</page> ";
		String getfCheckStrData="<checksum value=\"";

		String getsendXmlData="<?xml version=\"1.0\" encoding=\"utf-8\"?><boot>"+getfPackage+getfClassName+getfMemberId+getfAppId+getfPage+getfCheckStrData+"</boot>";

		return getsendXmlData;
	}

}
