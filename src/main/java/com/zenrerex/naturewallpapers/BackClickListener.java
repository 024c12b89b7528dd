/*
 * Back button handler for the grid screen: it brings MainActivity forward, clearing the activities
 * above it, then runs the grid's normal back handling.
 */
package com.zenrerex.naturewallpapers;

import android.content.Intent;
import android.view.View;

class BackClickListener implements View.OnClickListener {

    final GridImagesActivity activity;

    BackClickListener(GridImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        // CLEAR_TOP removes the activities stacked above an existing MainActivity instead of
        // piling a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.onBackPressed();
    }
}
