/*
 * Page-change listener for the saved-image viewer. Each scroll callback looks up the share icon
 * and gives it a new click handler built from this listener. Page selection and scroll state
 * changes do nothing.
 */
package com.zenrerex.naturewallpapers;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

class ViewSavedImagePageListener implements ViewPager.OnPageChangeListener {

    final ViewSavedImage activity;

    ViewSavedImagePageListener(ViewSavedImage activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This runs on every scroll callback, so the lookup and a new click listener repeat many
        // times per swipe, each replacing the last.
        activity.shareIcon = (ImageView) activity.findViewById(R.id.share_icon);

        activity.shareIcon.setOnClickListener(new ShareIconClickListener(this));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
