/*
 * Page-change listener for the viewer. All three callbacks have empty bodies, so scrolling and
 * page selection trigger nothing here.
 */
package com.zenrerex.naturewallpapers;

import android.support.v4.view.ViewPager;

class ViewImagePageListener implements ViewPager.OnPageChangeListener {

    final ViewImage activity;

    ViewImagePageListener(ViewImage activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
