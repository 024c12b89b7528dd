/*
 * Sets the wallpaper from the bitmap already shown on the viewer's current page, without reading
 * the asset again.
 */
package com.zenrerex.naturewallpapers;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

class ViewImageSetWallpaperListener implements ItemClickListener {

    final ViewImage activity;

    ViewImageSetWallpaperListener(ViewImage activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The page is chosen by the pager's current item, not by the position argument.
        ImageView page = (ImageView) activity.pageViews.get(activity.viewPager.getCurrentItem());
        // Glide must have finished loading the page; any other drawable type fails the cast.
        GlideBitmapDrawable drawable = (GlideBitmapDrawable) page.getDrawable();
        activity.applyWallpaper(drawable.getBitmap());
    }
}
