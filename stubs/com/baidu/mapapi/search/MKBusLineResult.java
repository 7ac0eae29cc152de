/*
 * Stand-in for the Baidu map SDK's bus line result (com.baidu.mapapi.search), a route service that cannot
 * be had here. Called members only: the line's route.
 */
package com.baidu.mapapi.search;

public class MKBusLineResult {
	private MKRoute busRoute;

	public MKRoute getBusRoute() {
		return busRoute;
	}
}
