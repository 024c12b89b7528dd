/*
 * Opens the saved-images screen from the main screen and leaves the main screen on the back stack.
 */
package com.zenrerex.naturewallpapers;

import android.content.Intent;
import android.view.View;

class SavedClickListener implements View.OnClickListener {

    final MainActivity activity;

    SavedClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MySavedArtActivity.class);
        activity.startActivity(intent);
    }
}
