/*
 * Stand-in for the Baidu map SDK's popup layer (com.baidu.mapapi.map), a renderer that cannot be
 * had here. Called members only: showPopup puts the picture above the place (the layer joins its
 * map view's overlays), hidePop takes it away.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay extends Overlay {
	private final MapView mapView;
	private final PopupClickListener listener;
	private Bitmap bitmap;
	private GeoPoint point;
	private int yOffset;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		this.mapView = mapView;
		this.listener = listener;
	}

	public void showPopup(Bitmap bitmap, GeoPoint point, int yOffset) {
		this.bitmap = bitmap;
		this.point = point;
		this.yOffset = yOffset;
		if (!mapView.getOverlays().contains(this)) {
			mapView.getOverlays().add(this);
		}
		mapView.refresh();
	}

	public void hidePop() {
		mapView.getOverlays().remove(this);
		mapView.refresh();
	}

	@Override
	void draw(Canvas canvas, MapView mapView) {
		PointF p = mapView.toPixels(point);
		canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - yOffset - bitmap.getHeight(), null);
	}
}
