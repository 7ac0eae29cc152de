/*
 * Stand-in for the Baidu map SDK's route plan (com.baidu.mapapi.search), a route service that cannot
 * be had here. Called members only: the routes of one plan.
 */
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKRoutePlan {
	private final List<MKRoute> routes = new ArrayList<MKRoute>();

	public MKRoute getRoute(int index) {
		return routes.get(index);
	}
}
