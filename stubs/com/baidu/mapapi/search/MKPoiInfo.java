/*
 * Stand-in for the Baidu map SDK's place (com.baidu.mapapi.search), a route service that cannot
 * be had here. Called members only: its type (2 a bus line) and id.
 */
package com.baidu.mapapi.search;

public class MKPoiInfo {
	public int ePoiType;
	public String uid;
}
