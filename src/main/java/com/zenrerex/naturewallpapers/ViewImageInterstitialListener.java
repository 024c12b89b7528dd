/*
 * When the viewer's interstitial ad is closed, this requests the next ad, opens a new grid screen
 * and finishes the viewer. Other ad events are ignored.
 */
package com.zenrerex.naturewallpapers;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ViewImageInterstitialListener implements InterstitialAdListener {

    final ViewImage activity;

    ViewImageInterstitialListener(ViewImage activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The next ad starts loading at once, so one can be ready the next time the viewer wants
        // to show it.
        activity.interstitialAd.loadAd();
        // The grid finished itself when it opened the viewer, so a new one is started rather than
        // returned to.
        Intent intent = new Intent(activity.getApplicationContext(), GridImagesActivity.class);
        activity.startActivity(intent);
        activity.finish();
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
