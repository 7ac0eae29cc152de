/*
 * Callback told when a WheelView starts and finishes scrolling.
 */
package com.dradatro.app.advancedA62189.define.view;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
