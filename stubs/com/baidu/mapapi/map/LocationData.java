/*
 * Stand-in for the Baidu map SDK's location data (com.baidu.mapapi.map), which no registry serves.
 * Called members only: the place, accuracy (metres) and heading the location layer shows.
 */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
