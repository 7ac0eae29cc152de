/*
 * Stand-in for the Baidu map SDK's driving route result (com.baidu.mapapi.search), a route service that cannot
 * be had here. Called members only: its start and plans.
 */
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKDrivingRouteResult {
	private MKPlanNode start;
	private final List<MKRoutePlan> plans = new ArrayList<MKRoutePlan>();

	public MKPlanNode getStart() {
		return start;
	}

	public MKRoutePlan getPlan(int index) {
		return plans.get(index);
	}
}
