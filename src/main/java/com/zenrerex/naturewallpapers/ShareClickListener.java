/*
 * Share button on the main screen. It calls the activity's shareApp with no arguments.
 */
package com.zenrerex.naturewallpapers;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final MainActivity activity;

    ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareApp();
    }
}
