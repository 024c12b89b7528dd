package com.zenrerex.naturewallpapers;

import android.content.Intent;
import android.view.View;

class StartClickListener implements View.OnClickListener {

    final MainActivity activity;

    StartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Show the interstitial if it is ready, otherwise go straight to the grid.
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            // This branch does not open the grid itself. The grid is started from the
            // interstitial's dismiss callback.
            activity.interstitialAd.show();
        } else {
            Intent intent = new Intent(activity, GridImagesActivity.class);
            activity.startActivity(intent);
        }
    }
}
