/*
 * ScrollView that intercepts a touch gesture only while it stays mostly vertical, so mostly
 * horizontal drags reach its children. The gesture listener clears the shared canScroll flag once
 * a drag turns horizontal, and ACTION_UP in onInterceptTouchEvent sets it again for the next
 * gesture.
 */
package com.dradatro.app.advancedA62189.define.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScollView extends ScrollView {
    private GestureDetector mGestureDetector;
    private boolean canScroll;

    public MyScollView(Context context) {
        this(context, null);
    }

    public MyScollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
        canScroll = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            canScroll = true;
        }
        // Because && short-circuits, the gesture detector sees an event only when the ScrollView
        // itself would already intercept it.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            if (canScroll) {
                // Example: distanceY=10 and distanceX=4 keep canScroll true. distanceX=12 and
                // distanceY=5 clear it, and the outer check then keeps it false until the finger
                // lifts.
                if (Math.abs(distanceY) >= Math.abs(distanceX)) {
                    canScroll = true;
                } else {
                    canScroll = false;
                }
            }
            return canScroll;
        }
    }
}
