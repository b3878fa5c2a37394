/*
 * Callbacks for touch gestures: tap, fling, scroll with per-axis distances, touch start, touch end
 * and cancel.
 */
package com.ai.ui;

public interface GestureCallback {
    void onTap();

    void onFling();

    void onScroll(float distanceX, float distanceY);

    void onTouchStart();

    void onTouchEnd();

    void onCancel();
}
