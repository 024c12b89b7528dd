/*
 * Sets up the wallpaper viewer. It starts loading a banner and an interstitial ad, and builds one
 * ImageView per asset path from GridImagesActivity.imagePaths. It puts those views in the pager at
 * AppState.gridPosition and wires the buttons to listeners that share one save folder. Back shows
 * the interstitial when one has loaded, and otherwise runs the same action as the back button.
 */
package com.zenrerex.naturewallpapers;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Pages through the wallpapers of the grid, starting at AppState.gridPosition.
 */
public class ViewImage extends Activity {

    /**
     * The grid shown last; GridImagesActivity and MySavedArtActivity both write it.
     */
    static GridView gridView;

    CustomViewPager viewPager;
    ArrayList pageViews;
    boolean saved;

    AdView adView;
    LinearLayout bannerContainer;
    InterstitialAd interstitialAd;

    /**
     * Replaces the system wallpaper with the bitmap. The success toast appears only when setBitmap
     * throws no IOException; a failure is only printed.
     */
    void applyWallpaper(Bitmap bitmap) {
        try {
            WallpaperManager.getInstance(getApplicationContext()).setBitmap(bitmap);
            Toast.makeText(getApplicationContext(), "set as wallpaper successfully", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // With an interstitial ready, its listener returns to the grid once it is dismissed.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            // Without a loaded ad, back goes the same way as tapping the back button.
            new ViewImageBackClickListener(this).onClick(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_view_image);

        adView = new AdView(this, this.getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        adView.setAdListener(new ViewImageBannerAdListener(this));
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstial));
        interstitialAd.setAdListener(new ViewImageInterstitialListener(this));
        // The interstitial loads in the background, so a back press before it has loaded skips the
        // ad.
        interstitialAd.loadAd();

        // No placeholder or animation, so each page's drawable is the loaded bitmap itself.
        pageViews = new ArrayList();
        // Every page view is created and its load started here, before the pager exists, so the
        // page count equals the path count.
        for (Object path : GridImagesActivity.imagePaths) {
            ImageView page = new ImageView(this);
            Glide.with(this).load("file:///android_asset/" + path).dontAnimate().into(page);
            pageViews.add(page);
        }

        viewPager = (CustomViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new ViewImagePagerAdapter(this, pageViews));
        viewPager.setCurrentItem(AppState.gridPosition);
        viewPager.setOnPageChangeListener(new ViewImagePageListener(this));
        viewPager.setOnItemClickListener(new ViewImageSetWallpaperListener(this));

        // One folder object goes to both the save and favourite listeners, so both write under the
        // same external-storage folder named by the save_name string.
        File saveDir = new File(Environment.getExternalStorageDirectory(), getString(R.string.save_name));
        findViewById(R.id.btn_wallpaper).setOnClickListener(new ViewImageWallpaperClickListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new ViewImageSaveToSdcardListener(this, saveDir));
        findViewById(R.id.btn_favourite).setOnClickListener(new ViewImageSaveFavouriteListener(this, saveDir));
        findViewById(R.id.btn_back).setOnClickListener(new ViewImageBackClickListener(this));
    }
}
