package com.zenrerex.naturewallpapers;

import android.support.v4.view.cv;

/**
 * The interface requires these page callbacks; all of them are left empty.
 */
class ViewImagePageListener implements cv {

    final ViewImage activity;

    ViewImagePageListener(ViewImage activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, float arg1, int arg2) {

    }

    @Override
    public void a(int position) {

    }

    @Override
    public void b(int arg0) {

    }
}
