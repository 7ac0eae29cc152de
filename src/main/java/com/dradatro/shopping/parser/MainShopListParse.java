/*
 * Builds a JSON request for a paged goods list and parses the reply into a MainShoppingBean.
 * getSendJson picks the class name from the shared ShoppingFragment.isGroupon flag, so that flag
 * has to be set before the request is built. The checksum is then computed for the chosen class.
 * jsonParser reads the PClass, SClass, List and BannerList arrays in separate try blocks, so a
 * missing array leaves only its own field null while the others are still filled.
 */
package com.dradatro.shopping.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.PclassBean;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.shopping.ShoppingFragment;
import com.dradatro.shopping.bean.GoodsBean;
import com.dradatro.shopping.bean.MainShoppingBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainShopListParse extends AbstractBaseParser {
	
	//Page：页码。
	private String page="1";
	//Size：每页多少条记录，一般为10条。
	private String Size="10";
	private String packageName="App";
	private String className="TGGOODS_LIST";
	private String moduleid="";
	private String classid;
	private String ShowClass="0";
	private String Sort="0";
	private String appId;

	public MainShopListParse(String moduleid,String Sort,String classid,String page,String showclass,String appId) {
	
		this.Sort=Sort;
		this.classid=classid;
		this.page=page;
		this.moduleid=moduleid;
		this.ShowClass = showclass;
		this.appId = appId;
	}
	
	/**
	 * This constructor leaves page at its default of "1" and Size at "10", so it requests the
	 * first page.
	 */
	public MainShopListParse(String moduleid,String Sort,String classid,String showclass,String appId) {
		
		this.Sort=Sort;
		this.classid=classid;
		this.moduleid=moduleid;
		this.ShowClass = showclass;
		this.appId = appId;
	}

	@Override
	public String getSendJson() {


		Key key=new Key();
		// The flag is checked again on every call. When isGroupon is true the request targets
		// TGGOODS_LIST, otherwise GOODS_LIST, which overwrites the field's initial value.
		if(ShoppingFragment.isGroupon){
			
		 className="TGGOODS_LIST";
		}else{
			
			className="GOODS_LIST";
		}
		
		// The checksum is computed only after the class is chosen, because it is taken from both
		// the package and class names.
		String getfCheckStr=key.getChecksum(packageName, className);

		StringBuffer sBuffer=new StringBuffer();
		String getfPackage="{\"Pack\":\"" + packageName + "\",";
		String getfClassName="\"Class\":\"" + className + "\",";
		String getfShowClass="\"ShowClass\":\""+ShowClass+"\",";
		String getModuleId="\"ModuleId\":\""+moduleid+"\",";
		String getClassId="\"ClassId\":\""+classid+"\",";
		String getSort="\"Sort\":\""+Sort+"\",";
		String getPage="\"Page\":\""+page+"\",";
		String getSize="\"Size\":\""+Size+"\",";
		String getAppId="\"AppId\":\""+appId+"\",";
		String getfCheckStrData="\"CheckStr\":\"" + getfCheckStr + "\"}";
		// Field values are placed between quotes as they are, so page "2" gives "Page":"2". Every
		// value is sent as a JSON string, and CheckStr closes the object.
		sBuffer.append(getfPackage + getfClassName +getfShowClass+getModuleId+
				getClassId+getSort+getPage+getSize +getAppId+getfCheckStrData);
		String getsendXmlData=sBuffer.toString();

		return getsendXmlData;
	}

	@Override
	public BaseEntity jsonParser(String response) {
		
		MainShoppingBean mainShoppingBean =new MainShoppingBean();
		
		//解析成 Pclass 的list(如果为空代表已经没有数据)
		List<PclassBean> mGoodsclassBeanLists;
		//SClass
		List<PclassBean> mSclassBeanLists;
		//解析成 GoodsBean 单元的list(如果为空代表已经没有数据)
		List<GoodsBean> mGoodslistBeans;
		//解析BannerList
		List<BannerListBean> mBannerListBeans;
		
		JSONObject jsonObject = null;
		
		//先把返回来的JSON解析成 类
		try {
			jsonObject = new JSONObject(response);
			System.out.println(response+"21000312#$Q@%");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//从这种获得实际数据的 PClass 的LIST
		try {
			// getJSONArray throws JSONException when PClass is absent or is not an array. That
			// case is caught here and the list becomes null, which marks that there is no more
			// data.
			mGoodsclassBeanLists = JSON.parseArray(jsonObject.getJSONArray("PClass").toString(), PclassBean.class);
		} catch (JSONException e1) {
		    mGoodsclassBeanLists =null;
			e1.printStackTrace();
		}
		
		try {
			mSclassBeanLists = JSON.parseArray(jsonObject.getJSONArray("SClass").toString(), PclassBean.class);	
		} catch (JSONException e1) {
			mSclassBeanLists = null;
			e1.printStackTrace();
		}

		try {
			mGoodslistBeans = JSON.parseArray(jsonObject.getJSONArray("List").toString(), GoodsBean.class);
		} catch (JSONException e) {
			mGoodslistBeans =null;
			e.printStackTrace();
		}
				
		//解析Bannerlist
		try {
			mBannerListBeans = JSON.parseArray(jsonObject.getJSONArray("BannerList").toString(), BannerListBean.class);
		} catch (JSONException e) {
      
			mBannerListBeans =null;
			e.printStackTrace();
		}

	//将他们保存到 MainShoppingBean	
	mainShoppingBean.setPclass(mGoodsclassBeanLists);
	mainShoppingBean.setBanner_list(mBannerListBeans);
	mainShoppingBean.setSclass(mSclassBeanLists);
	mainShoppingBean.setmGoodslistBean(mGoodslistBeans);		
		
		// The bean is returned even when all four lists are null, so callers have to check each
		// list before using it.
		return mainShoppingBean;

	}

}
