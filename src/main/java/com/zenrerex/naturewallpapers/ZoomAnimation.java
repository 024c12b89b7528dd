/*
 * Each frame computes the eased zoom for the time elapsed since construction and turns it into a
 * factor on the view's current zoom. It applies and shows that zoom, then reposts itself until the
 * time is used up.
 */
package com.zenrerex.naturewallpapers;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Eases a TouchImageView from its current zoom to a target zoom about a focus point, one frame at
 * a time, then sets its state back to NONE.
 */
class ZoomAnimation implements Runnable {

    static final long DURATION_MILLIS = 300;

    final TouchImageView imageView;

    private final float startZoom;
    private final float targetZoom;
    private final float focusX;
    private final float focusY;
    private final boolean stretch;
    private final long startTime = SystemClock.uptimeMillis();
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    ZoomAnimation(TouchImageView imageView, float targetZoom, float focusX, float focusY, boolean stretch) {
        this.imageView = imageView;
        this.startZoom = imageView.currentZoom;
        this.targetZoom = targetZoom;
        this.focusX = focusX;
        this.focusY = focusY;
        this.stretch = stretch;
    }

    @Override
    public void run() {
        // This is elapsed time as a fraction of the duration, capped at 1. At 150 ms t is 0.5,
        // which the ease maps to 0.5, so a zoom from 0.8 to 1 gives 0.9 at that frame.
        float t = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) DURATION_MILLIS);
        float zoom = startZoom + (targetZoom - startZoom) * interpolator.getInterpolation(t);
        imageView.zoom(zoom / imageView.currentZoom, focusX, focusY, stretch);
        // zoom only edits the matrix, so the matrix is set again for the view to redraw.
        imageView.setImageMatrix(imageView.matrix);
        if (t < 1f) {
            imageView.postOnAnimation(this);
        } else {
            imageView.setState(TouchState.NONE);
        }
    }
}
