/*
 * Back button on the saved-images screen. It runs the activity's normal back handling, as the
 * system back key would.
 */
package com.zenrerex.naturewallpapers;

import android.view.View;

class SavedBackClickListener implements View.OnClickListener {

    final MySavedArtActivity activity;

    SavedBackClickListener(MySavedArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
