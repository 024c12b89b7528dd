package com.zenrerex.naturewallpapers;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ViewImageSetWallpaperListener implements ItemClickListener {

    final ViewImage activity;

    ViewImageSetWallpaperListener(ViewImage activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Uses the pager's current item, not the position argument, to choose the page view.
        ImageView iv = (ImageView) activity.pageViews.get(activity.viewPager.getCurrentItem());
        // The cast assumes the page's drawable is of this type; any other drawable throws.
        com.a.a.d.d.a.m mdr = (com.a.a.d.d.a.m) iv.getDrawable();
        Bitmap b = mdr.b();
        activity.applyWallpaper(b);
    }
}
