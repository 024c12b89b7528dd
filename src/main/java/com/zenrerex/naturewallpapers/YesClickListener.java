/*
 * Handles the "yes" button of a dialog on the main screen: it starts the activity's rating flow,
 * then dismisses the dialog.
 */
package com.zenrerex.naturewallpapers;

import android.app.Dialog;
import android.view.View;

class YesClickListener implements View.OnClickListener {

    private final Dialog dialog;

    final MainActivity activity;

    YesClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.rateApp();
        dialog.dismiss();
    }
}
