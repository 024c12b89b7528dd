package com.zenrerex.naturewallpapers;

import android.widget.ImageView;

/**
 * GridViewHolder holds the view of each saved image.
 */
class GridViewHolder {

    final SavedImageAdapter owner;

    /**
     * Left null by the constructor; set once the cell's view is inflated.
     */
    ImageView imageView;

    GridViewHolder(SavedImageAdapter owner) {
        this.owner = owner;
    }
}
