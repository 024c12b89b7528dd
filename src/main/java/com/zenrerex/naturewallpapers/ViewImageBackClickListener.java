/*
 * Back button on the image viewer: it starts a new grid screen and finishes the viewer, because
 * the grid finished itself when it opened the viewer.
 */
package com.zenrerex.naturewallpapers;

import android.content.Intent;
import android.view.View;

class ViewImageBackClickListener implements View.OnClickListener {

    final ViewImage activity;

    ViewImageBackClickListener(ViewImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), GridImagesActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
