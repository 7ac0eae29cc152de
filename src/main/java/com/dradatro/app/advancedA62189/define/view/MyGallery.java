/*
 * Gallery that moves by one item per fling. onFling reads only the horizontal direction of the
 * gesture, replays it as a left or right D-pad key press, and returns false instead of starting
 * the velocity-based fling of the base class.
 */
package com.dradatro.app.advancedA62189.define.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class MyGallery extends Gallery {

    @SuppressWarnings("unused")
    private Context context;

    public MyGallery(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * True when the finger moved rightward, e.g. down at x=100 and up at x=300, which onFling
     * turns into DPAD_LEFT.
     */
    private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
        return e2.getX() > e1.getX();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        int keyCode;
        if (isScrollingLeft(e1, e2))
            keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
        else
            keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
        onKeyDown(keyCode, null);
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
