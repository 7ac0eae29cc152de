/*
 * Stand-in for the Baidu map SDK's plan node (com.baidu.mapapi.search), a route service that cannot
 * be had here. Called members only: a route's start or end place.
 */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPlanNode {
	public GeoPoint pt;
}
