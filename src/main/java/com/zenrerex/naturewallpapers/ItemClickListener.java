package com.zenrerex.naturewallpapers;

/**
 * Called by GestureListener on a confirmed single tap, with the pager's current item.
 */
public interface ItemClickListener {

    /**
     * the method you want to call when the user clicks on a entry.
     */
    void onItemClick(int position);
}
