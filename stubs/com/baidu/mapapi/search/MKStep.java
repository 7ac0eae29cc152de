/*
 * Stand-in for the Baidu map SDK's route step (com.baidu.mapapi.search), a route service that cannot
 * be had here. Called members only: the text of one step of a route.
 */
package com.baidu.mapapi.search;

public class MKStep {
	private String content;

	public String getContent() {
		return content;
	}
}
