/*
 * Map view that hides the shared popup overlay whenever a touch is released, then lets the map
 * handle the event as usual.
 */
package com.dradatro.app.advancedA62189;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PopupOverlay;

/**
 * 会员地图（VipMap的地图）：点地图时先收起定位泡泡
 */
public class VipView extends MapView {
	/**
	 * Static, so whichever screen sets it shares it with every VipView; null means nothing to
	 * hide.
	 */
	static PopupOverlay pop = null;// 弹出泡泡图层，点击图标使用

	public VipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (pop != null && event.getAction() == MotionEvent.ACTION_UP) {
			pop.hidePop();
		}
		return super.onTouchEvent(event);
	}
}
