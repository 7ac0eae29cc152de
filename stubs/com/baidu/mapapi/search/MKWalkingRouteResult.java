/*
 * Stand-in for the Baidu map SDK's result (MKWalkingRouteResult) (com.baidu.mapapi.search), a route service that cannot
 * be had here. Called members only: the listener names it; no such search is made.
 */
package com.baidu.mapapi.search;

public class MKWalkingRouteResult {
}
