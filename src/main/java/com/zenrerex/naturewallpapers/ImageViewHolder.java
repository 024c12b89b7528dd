package com.zenrerex.naturewallpapers;

import android.widget.ImageView;

/**
 * ImageViewHolder holds a view of each image.
 */
class ImageViewHolder {

    /**
     * A stored back-reference; nothing in this class reads it.
     */
    final ImageAdapter owner;

    /**
     * ImageView.
     */
    ImageView imageView;

    /**
     * ImageViewHolder constructor.
     *
     * @param owner The ImageAdapter controlling all the ImageViewHolder objs.
     */
    ImageViewHolder(ImageAdapter owner) {
        this.owner = owner;
    }
}
