/*
 * Passes every touch on its view to a gesture detector so taps can be recognized. The event is
 * still left to the view's own handling.
 */
package com.zenrerex.naturewallpapers;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    final CustomViewPager pager;

    TouchListener(CustomViewPager pager, GestureDetector gestureDetector) {
        this.pager = pager;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);

        // Returning false lets the view go on processing the touch, so its own handling, such as
        // scrolling, still runs.
        return false;
    }
}
