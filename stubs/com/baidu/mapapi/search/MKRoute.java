/*
 * Stand-in for the Baidu map SDK's route (com.baidu.mapapi.search), a route service that cannot
 * be had here. Called members only: its start, length (metres) and steps.
 */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MKRoute {
	private GeoPoint start;
	private int distance;
	private final List<MKStep> steps = new ArrayList<MKStep>();

	public GeoPoint getStart() {
		return start;
	}

	public int getDistance() {
		return distance;
	}

	public int getNumSteps() {
		return steps.size();
	}

	public MKStep getStep(int index) {
		return steps.get(index);
	}
}
