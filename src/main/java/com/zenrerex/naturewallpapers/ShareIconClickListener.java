/*
 * On click, looks up the saved path for the pager's current page and starts a chooser for sending
 * that file as an image stream.
 */
package com.zenrerex.naturewallpapers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Shares the saved image of the page now shown.
 */
class ShareIconClickListener implements View.OnClickListener {

    final ViewSavedImagePageListener pageListener;

    ShareIconClickListener(ViewSavedImagePageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onClick(View v) {
        ViewSavedImage activity = pageListener.activity;
        // The page index is also used as an index into savedPaths, so the pager's pages must
        // follow that list's order.
        String path = (String) MySavedArtActivity.savedPaths.get(activity.viewPager.getCurrentItem());
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
