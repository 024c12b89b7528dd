// Stand-in for the ad service (not the real SDK): it serves no ads and tells its listener at once.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
