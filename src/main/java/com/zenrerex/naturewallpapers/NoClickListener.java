/*
 * Handles the "no" button of a dialog shown from the main screen: it closes the dialog, then ends
 * the app's task.
 */
package com.zenrerex.naturewallpapers;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

class NoClickListener implements View.OnClickListener {

    private final Dialog dialog;

    final MainActivity activity;

    NoClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View v) {
        dialog.dismiss();
        // finishAffinity closes this activity and those below it with the same affinity. It needs
        // API 16, hence the TargetApi mark.
        activity.finishAffinity();
    }
}
