/*
 * Builds a TouchImageView page for each path in MySavedArtActivity.savedPaths and has Glide load
 * the file into it. It opens the pager at AppState.savedPosition, calls the page listener once
 * directly, then wires the back and save buttons.
 */
package com.zenrerex.naturewallpapers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages through the saved images, starting at AppState.savedPosition; each page can be pinch-zoomed.
 */
public class ViewSavedImage extends Activity {

    ViewPager viewPager;
    ImageView shareIcon;
    boolean saved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_view_saved_image);

        ArrayList pages = new ArrayList();
        for (Object path : MySavedArtActivity.savedPaths) {
            TouchImageView page = new TouchImageView(this);
            // Each drawable that arrives passes through TouchImageView.setImageDrawable, which
            // fits it to the view at zoom 1.
            Glide.with(this).load((String) path).dontAnimate().into(page);
            pages.add(page);
        }

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new ImagePagerAdapter(pages));
        viewPager.setCurrentItem(AppState.savedPosition);
        ViewSavedImagePageListener pageListener = new ViewSavedImagePageListener(this);
        viewPager.setOnPageChangeListener(pageListener);
        // The pager reports no scroll when it first shows, so the share icon is wired once here.
        pageListener.onPageScrolled(viewPager.getCurrentItem(), 0, 0);

        findViewById(R.id.back_main).setOnClickListener(new ViewSavedImageBackListener(this));
        // The save folder sits on external storage and is named by the save_name string.
        findViewById(R.id.btn_save).setOnClickListener(new ViewSavedImageSaveListener(this,
                new File(Environment.getExternalStorageDirectory(), getString(R.string.save_name))));
    }
}
