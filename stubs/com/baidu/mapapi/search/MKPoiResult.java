/*
 * Stand-in for the Baidu map SDK's place search result (com.baidu.mapapi.search), a route service that cannot
 * be had here. Called members only: the places of the current page.
 */
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKPoiResult {
	private final List<MKPoiInfo> pois = new ArrayList<MKPoiInfo>();

	public int getCurrentNumPois() {
		return pois.size();
	}

	public MKPoiInfo getPoi(int index) {
		return pois.get(index);
	}
}
