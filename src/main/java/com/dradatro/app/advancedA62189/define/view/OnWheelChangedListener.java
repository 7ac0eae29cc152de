/*
 * Callback that receives a WheelView's previous and new values whenever its value changes.
 */
package com.dradatro.app.advancedA62189.define.view;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
