package com.zenrerex.naturewallpapers;

/**
 * Enum to describe the current touch state.
 */
enum TouchState {
    /**
     * Only NONE, DRAG and FLING let ImageTouchListener start or continue a drag.
     */
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
