/*
 * Builds an XML request body for the App package's BANNER_LIST class that carries the given app
 * id. The parse side returns null, so replies to this request produce no entity.
 */
package com.dradatro.shopping.parser;

import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;

public class AdParse extends AbstractBaseParser {

	
	private String packageName="App";
	@Override
	public BaseEntity jsonParser(String response) {
		return null;
	}

	private String className="BANNER_LIST";
	private String app_id;
	
	
	public AdParse(String app_id) {
		
		this.app_id=app_id;
	}

	@Override
	public String getSendJson() {
		
		String getfPackage="<package>"+packageName+"</package>";
		String getfClassName="<class>"+className+"</class> ";
		String getfMemberId="<appid>"+app_id+"</appid> ";
		String getfCheckStrData="<checksum value=\"";

		// The fragments are joined in the order package, class, appid, checksum under a single
		// boot root element.
		String getsendXmlData="<?xml version=\"1.0\" encoding=\"utf-8\"?><boot>"+getfPackage+getfClassName+getfMemberId+getfCheckStrData+"</boot>";

		return getsendXmlData;
	}

}
