/*
 * Stand-in for the Baidu map SDK's item overlay (com.baidu.mapapi.map), a renderer that cannot be
 * had here. Called members only: it holds its items and draws each one's marker (or the overlay's)
 * with its bottom centre on the item's place. A tap on a marker is reported as onTap(index), the
 * last drawn first; a tap elsewhere as onTap(place, map view).
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class ItemizedOverlay extends Overlay {
	private final Drawable defaultMarker;
	private final MapView mapView;
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		this.defaultMarker = defaultMarker;
		this.mapView = mapView;
	}

	public void addItem(OverlayItem item) {
		items.add(item);
	}

	public OverlayItem getItem(int index) {
		return items.get(index);
	}

	public ArrayList<OverlayItem> getAllItem() {
		return items;
	}

	/** Draws the item again at its (changed) place. */
	public void updateItem(OverlayItem item) {
		mapView.refresh();
	}

	public boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}

	private Drawable marker(OverlayItem item) {
		return item.getMarker() != null ? item.getMarker() : defaultMarker;
	}

	@Override
	void draw(Canvas canvas, MapView mapView) {
		for (OverlayItem item : items) {
			Drawable marker = marker(item);
			PointF p = mapView.toPixels(item.getPoint());
			int w = marker.getIntrinsicWidth();
			int h = marker.getIntrinsicHeight();
			marker.setBounds((int) p.x - w / 2, (int) p.y - h, (int) p.x - w / 2 + w, (int) p.y);
			marker.draw(canvas);
		}
	}

	@Override
	boolean tap(float x, float y, MapView mapView) {
		for (int i = items.size() - 1; i >= 0; i--) {
			Drawable marker = marker(items.get(i));
			PointF p = mapView.toPixels(items.get(i).getPoint());
			float halfWidth = marker.getIntrinsicWidth() / 2f;
			if (x >= p.x - halfWidth && x <= p.x + halfWidth && y >= p.y - marker.getIntrinsicHeight() && y <= p.y) {
				return onTap(i);
			}
		}
		return onTap(mapView.fromPixels(x, y), mapView);
	}
}
