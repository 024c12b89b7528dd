/*
 * Opens the full-screen viewer for a tapped grid cell and closes the grid.
 */
package com.zenrerex.naturewallpapers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {

    final GridImagesActivity activity;

    GridItemClickListener(GridImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent(activity.getApplicationContext(), ViewImage.class);
        // The position travels through AppState rather than an intent extra, so it is stored
        // before startActivity.
        AppState.gridPosition = position;
        activity.startActivity(intent);
        // Finishing drops the grid from the back stack, so the viewer's back button starts a new
        // grid instead.
        activity.finish();
    }
}
