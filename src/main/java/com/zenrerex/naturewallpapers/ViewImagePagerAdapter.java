/*
 * Pager adapter for the viewer that shows prebuilt ImageViews from a list. Each page view is added
 * to the container when needed and removed when it is paged away.
 */
package com.zenrerex.naturewallpapers;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

class ViewImagePagerAdapter extends PagerAdapter {

    /**
     * Holds the most recently instantiated page. Because the pager preloads neighbouring pages,
     * this may not be the page on screen.
     */
    ImageView imageView;

    final ViewImage activity;

    private List pageViews;

    public ViewImagePagerAdapter(ViewImage activity, List pageViews) {
        this.activity = activity;
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Elements must be ImageViews or the cast fails. The view itself is the page key that
        // isViewFromObject compares.
        imageView = (ImageView) pageViews.get(position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up again by position, so the list must keep its order while pages are
        // shown.
        container.removeView((View) pageViews.get(position));
    }
}
