/*
 * Pager adapter over a list of ready-made ImageViews: each page is the list element itself, added
 * to and removed from the container as the pager asks.
 */
package com.zenrerex.naturewallpapers;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private List images;

    public ImagePagerAdapter(List images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Elements must be ImageViews or the cast fails. The view itself is returned as the page
        // key.
        ImageView v = (ImageView) images.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up again by position, so the list must keep its order while pages are
        // attached.
        container.removeView((View) images.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This check holds because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
