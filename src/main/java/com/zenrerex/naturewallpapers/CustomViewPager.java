/*
 * A ViewPager that sends its touch events to a GestureDetector set up in initGestures, which both
 * constructors call so that a pager built in code and one inflated from layout XML get the same
 * handling. The gesture and touch listener objects receive this pager, and itemClickListener is
 * package-visible, so code in this package can read the listener stored through
 * setOnItemClickListener.
 */
package com.zenrerex.naturewallpapers;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;

public class CustomViewPager extends ViewPager {

    /**
     * CustomViewPager constructor.
     *
     * @param context
     */
    public CustomViewPager(Context context) {
        super(context);
        this.initGestures();
    }

    /**
     * CustomViewPager constructor.
     *
     * @param context
     * @param attrs
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initGestures();
    }

    /**
     * Initialize the gestures control.
     */
    private void initGestures() {
        // The detector and the touch listener each get this pager. A later setOnTouchListener call
        // would replace this touch listener and drop the gesture handling.
        final GestureDetector gestureDetector = new GestureDetector(this.getContext(), new GestureListener(this));
        this.setOnTouchListener(new TouchListener(this, gestureDetector));
    }

    /**
     * Null until setOnItemClickListener is called, and each call replaces the previous listener.
     */
    ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
