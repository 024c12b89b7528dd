/*
 * Turns a confirmed single tap on the pager into an item click that carries the pager's current
 * page index, if a listener is set.
 */
package com.zenrerex.naturewallpapers;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {

    final CustomViewPager pager;

    GestureListener(CustomViewPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (pager.itemClickListener != null) {
            pager.itemClickListener.onItemClick(pager.getCurrentItem());
        }

        // The tap counts as consumed whether or not a listener was registered.
        return true;
    }
}
