/*
 * Stand-in for the Baidu map SDK's popup listener (com.baidu.mapapi.map), which no registry serves.
 * Called members only.
 */
package com.baidu.mapapi.map;

public interface PopupClickListener {
	void onClickedPopup(int index);
}
