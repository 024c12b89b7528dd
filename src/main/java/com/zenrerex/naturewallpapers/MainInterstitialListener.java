/*
 * Handles the main screen's interstitial ad: when the user closes it, the next ad is requested and
 * the image grid opens. Other ad events are ignored.
 */
package com.zenrerex.naturewallpapers;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class MainInterstitialListener implements InterstitialAdListener {

    final MainActivity activity;

    MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloading right away lets a later start tap find a loaded ad and show it rather than go
        // straight to the grid.
        activity.interstitialAd.loadAd();
        Intent intent = new Intent(activity, GridImagesActivity.class);
        // The main screen is not finished here, so it stays below the grid.
        activity.startActivity(intent);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
