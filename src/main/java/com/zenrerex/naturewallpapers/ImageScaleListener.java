package com.zenrerex.naturewallpapers;

import android.view.ScaleGestureDetector;

/**
 * Drives pinch zoom on a TouchImageView and pulls the zoom back into range when the pinch ends.
 */
class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final TouchImageView imageView;

    ImageScaleListener(TouchImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Execute a zoom operation.
        imageView.zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);

        // Execute any registered onChange listener.
        if (imageView.changeListener != null)
            imageView.changeListener.onChange();

        // Returning true consumes the factor, so the next factor is relative to this event.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Set state to zoom operation.
        imageView.setState(TouchState.ZOOM);
        // Returning true is required for the detector to deliver onScale for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);

        // Set state to no operation.
        imageView.setState(TouchState.NONE);

        float targetZoom = imageView.currentZoom;
        // Zoom may pass its limits during the pinch and is only corrected here. For example, 5.0
        // with maxZoom 3.0 animates to 3.0.
        boolean doAnimate = false;

        // Compute new zoom setting if current zoom is outside the min/max range.
        if (imageView.currentZoom > imageView.maxZoom) {
            targetZoom = imageView.maxZoom;
            doAnimate = true;
        } else if (imageView.currentZoom < imageView.minZoom) {
            targetZoom = imageView.minZoom;
            doAnimate = true;
        }

        // Execute a zoom animation, if necessary.
        if (doAnimate) {
            // The animation centres on the view midpoint, not on the last pinch focus.
            imageView.startZoomAnimation(new ZoomAnimation(imageView, targetZoom, imageView.viewWidth / 2, imageView.viewHeight / 2, true));
        }
    }
}
