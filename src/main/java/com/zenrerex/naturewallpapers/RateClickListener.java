/*
 * Hands every click to the activity's rateApp, whichever view was clicked.
 */
package com.zenrerex.naturewallpapers;

import android.view.View;

class RateClickListener implements View.OnClickListener {

    final MainActivity activity;

    RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateApp();
    }
}
