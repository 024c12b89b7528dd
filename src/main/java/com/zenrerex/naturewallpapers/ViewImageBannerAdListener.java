/*
 * Puts the viewer's banner ad on screen once it loads; errors, clicks and impressions are ignored.
 */
package com.zenrerex.naturewallpapers;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class ViewImageBannerAdListener implements AdListener {

    final ViewImage activity;

    ViewImageBannerAdListener(ViewImage activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Clearing the container first keeps one banner on a repeat load. It also detaches adView,
        // so addView is not handed a view that already has a parent.
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(activity.adView);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
