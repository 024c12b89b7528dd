/*
 * Plain holder for a zoom request on a TouchImageView: target scale, focus point and scale type.
 * The constructor sets all four, and they stay public for direct reads.
 */
package com.zenrerex.naturewallpapers;

import android.widget.ImageView;

class ZoomState {

    final TouchImageView owner;

    public float targetScale;
    public float focusX;
    public float focusY;
    public ImageView.ScaleType scaleType;

    public ZoomState(TouchImageView owner, float targetZoom, float focusX, float focusY, ImageView.ScaleType t) {
        this.owner = owner;
        // The targetZoom argument is stored under the name targetScale.
        this.targetScale = targetZoom;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleType = t;
    }

}
