/*
 * Process-wide static state read and written by many screens. Nothing here synchronizes access,
 * the last writer wins, and the values are gone if the process restarts. Fields with no
 * initializer start as null, zero or false until other code sets them.
 */
package com.dradatro.app.advancedA62189.tool;

import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.shopping.bean.GoodsBean;
import com.dradatro.shopping.bean.GoodsInfoImagBean;

import java.util.List;

/**
 * 全局共享的数据
 */
public class Info {
	/** APP_BASE 返回的模块、用户菜单、颜色和版本 */
	public static LeftAppInfoList mLeftAppInfoList;
	public static String app_id;
	/** 第一个模块的样式，决定主界面 */
	public static String styleNO;
	/** 底部菜单主界面：13 或 16 */
	public static int bottom;
	/**
	 * Screen size in pixels, zero until set.
	 */
	public static int widthPixels;
	public static int heightPixels;
	/** 每页条数 */
	public static String pageCount = "10";

	public static boolean islogin = false;
	public static String UserName;

	public static String province;
	public static String city;

	public static String memberDetailLat;
	public static String memberDetailLng;
	public static String companyName;

	public static String newMenuId;
	public static String newModuleId;

	public static String goodsid;
	public static GoodsBean mGoodsBean;
	public static int shopping_position;
	public static double allCount;
	public static List<GoodsInfoImagBean> img_url;
}
