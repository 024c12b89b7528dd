// Stand-in for the ad service (not the real SDK): it serves no ads and tells its listener at once.
// show() reports the ad as displayed and then as dismissed, as if the viewer closed it at once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;

    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loaded at once; the real SDK fetches asynchronously.
     */
    public void loadAd() {
        loaded = true;
        adListener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        adListener.onInterstitialDisplayed(this);
        loaded = false;
        adListener.onInterstitialDismissed(this);
    }
}
