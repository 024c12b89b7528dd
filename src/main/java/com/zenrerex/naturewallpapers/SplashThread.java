package com.zenrerex.naturewallpapers;

import android.content.Intent;

/**
 * Waits while the splash shows, then opens MainActivity and finishes the splash on the UI thread.
 */
class SplashThread extends Thread {

    static final long SPLASH_MILLIS = 3000;

    final SplashActivity activity;

    SplashThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            sleep(SPLASH_MILLIS);
        } catch (InterruptedException e) {
            // An interrupted wait opens nothing, so MainActivity never starts.
            return;
        }
        // Starting the next screen and finishing the splash happen on the UI thread, not on this
        // one.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        });
    }
}
