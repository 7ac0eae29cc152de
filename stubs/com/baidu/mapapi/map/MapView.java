/*
 * Stand-in for the Baidu map SDK's map view (com.baidu.mapapi.map), a renderer that cannot be had
 * here. Called members only. It draws no tiles: it holds its controller (centre and zoom) and its
 * overlays, draws the overlays at their places (a plain equirectangular projection, 256 * 2^zoom
 * pixels round the world), places its child views at their points and hands a tap to the overlays,
 * the topmost first, until one takes it.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private boolean builtInZoomControls;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	/** Redraws the overlays and places the child views again. */
	public void refresh() {
		requestLayout();
		invalidate();
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}

	public void onSaveInstanceState(Bundle outState) {
		GeoPoint center = controller.getCenter();
		outState.putInt("map_lat", center.getLatitudeE6());
		outState.putInt("map_lng", center.getLongitudeE6());
		outState.putFloat("map_zoom", controller.getZoom());
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState.containsKey("map_lat")) {
			controller.setCenter(new GeoPoint(savedInstanceState.getInt("map_lat"), savedInstanceState.getInt("map_lng")));
			controller.setZoom(savedInstanceState.getFloat("map_zoom"));
		}
	}

	/** The point on this view where the place is drawn. */
	PointF toPixels(GeoPoint point) {
		GeoPoint center = controller.getCenter();
		float perDegree = (float) (256 * Math.pow(2, controller.getZoom()) / 360);
		return new PointF(getWidth() / 2f + (point.getLongitudeE6() - center.getLongitudeE6()) / 1E6f * perDegree,
				getHeight() / 2f - (point.getLatitudeE6() - center.getLatitudeE6()) / 1E6f * perDegree);
	}

	/** The place drawn at the point of this view. */
	GeoPoint fromPixels(float x, float y) {
		GeoPoint center = controller.getCenter();
		float perDegree = (float) (256 * Math.pow(2, controller.getZoom()) / 360);
		return new GeoPoint(center.getLatitudeE6() - (int) ((y - getHeight() / 2f) / perDegree * 1E6),
				center.getLongitudeE6() + (int) ((x - getWidth() / 2f) / perDegree * 1E6));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	/** Each child stands with its bottom centre at its point, moved by its x and y. */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams params = (LayoutParams) child.getLayoutParams();
			PointF p = toPixels(params.point);
			int left = (int) p.x + params.x - child.getMeasuredWidth() / 2;
			int top = (int) p.y + params.y - child.getMeasuredHeight();
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay overlay : overlays) {
			overlay.draw(canvas, this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && controller.isClickEnabled()) {
			for (int i = overlays.size() - 1; i >= 0; i--) {
				if (overlays.get(i).tap(event.getX(), event.getY(), this)) {
					break;
				}
			}
		}
		return true;
	}

	/** A child view's place on the map. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public static final int BOTTOM_CENTER = 81;

		GeoPoint point;
		int x;
		int y;
		int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment) {
			super(width, height);
			this.point = point;
			this.x = x;
			this.y = y;
			this.alignment = alignment;
		}
	}
}
