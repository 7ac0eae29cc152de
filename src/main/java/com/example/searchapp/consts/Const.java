/*
 * Global mutable state of the search portal, kept in static fields that any code can set or read
 * without synchronisation. Until set, the strings and lists are null and the coordinates are 0.0,
 * so readers must handle an unset location.
 */
package com.example.searchapp.consts;

import com.dradatro.app.advancedA62189.bean.MainAppContentBean;

import java.util.List;

/**
 * 搜索门户共用的值：定位得到的地址和经纬度，首页两个分类的应用
 */
public class Const {
	/** 当前位置（地址） */
	public static String position;
	/** 当前位置的纬度、经度 */
	public static double latitude, longitude;
	/** 首页第一、第二个分类的应用 */
	public static List<MainAppContentBean> list_appcontent_1;
	public static List<MainAppContentBean> list_appcontent_2;
}
