/*
 * Opens the saved-image viewer for the tapped grid position and closes the saved grid.
 */
package com.zenrerex.naturewallpapers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SavedItemClickListener implements AdapterView.OnItemClickListener {

    final MySavedArtActivity activity;

    SavedItemClickListener(MySavedArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent(activity.getApplicationContext(), ViewSavedImage.class);
        // The intent carries no extra, so the position is stored in AppState before startActivity.
        AppState.savedPosition = position;
        activity.startActivity(intent);
        // Finishing drops the saved grid from the back stack.
        activity.finish();
    }
}
