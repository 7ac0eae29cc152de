/*
 * Stand-in for the Baidu map SDK's result (MKSuggestionResult) (com.baidu.mapapi.search), a route service that cannot
 * be had here. Called members only: the listener names it; no such search is made.
 */
package com.baidu.mapapi.search;

public class MKSuggestionResult {
}
