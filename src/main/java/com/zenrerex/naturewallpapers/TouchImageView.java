package com.zenrerex.naturewallpapers;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its image to the view, zooms it by pinch between minZoom and maxZoom and
 * pans it by drag inside its bounds. ImageTouchListener and ImageScaleListener drive it.
 */
public class TouchImageView extends ImageView {

    interface OnChangeListener {
        void onChange();
    }

    interface OnPressListener {
        void onPress();
    }

    TouchState state = TouchState.NONE;
    /**
     * Zoom is relative to the fitted size: 1 means the image exactly fitted in the view.
     */
    float currentZoom = 1;
    float minZoom = 1;
    float maxZoom = 3;
    Matrix matrix = new Matrix();
    int viewWidth;
    int viewHeight;

    GestureDetector gestureDetector;
    ScaleGestureDetector scaleDetector;

    OnChangeListener changeListener;
    OnPressListener pressListener;
    OnTouchListener userTouchListener;

    /**
     * The image's size at zoom 1, fitted inside the view.
     */
    private float fitWidth;
    /**
     * Both are zero until fitImageToView has run, so the image size reads as 0 before then.
     */
    private float fitHeight;

    /**
     * Reused on every call, so no array is allocated per call.
     */
    private final float[] values = new float[9];

    public TouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
        setOnTouchListener(new ImageTouchListener(this));
    }

    void setState(TouchState state) {
        this.state = state;
    }

    float getImageWidth() {
        return fitWidth * currentZoom;
    }

    float getImageHeight() {
        return fitHeight * currentZoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Fitted from here and from setImageDrawable, since either the size or the drawable may
        // arrive last.
        fitImageToView();
    }

    /**
     * Scales the image to fit the view, centred, at zoom 1.
     */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        // Nothing is fitted until both a drawable with a real size and a laid-out view exist.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // E.g. a 100x100 image in a 1080x1920 view: scale 10.8, fitted 1080x1080, moved down by
        // 420 to centre it.
        float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(),
                (float) viewHeight / drawable.getIntrinsicHeight());
        fitWidth = scale * drawable.getIntrinsicWidth();
        fitHeight = scale * drawable.getIntrinsicHeight();
        // Refitting drops any zoom or pan.
        currentZoom = 1;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - fitWidth) / 2, (viewHeight - fitHeight) / 2);
        setImageMatrix(matrix);
    }

    /**
     * Zooms by factor about the focus point. With stretch the zoom may pass its limits for now;
     * without it the zoom is held between minZoom and maxZoom.
     */
    void zoom(float factor, float focusX, float focusY, boolean stretch) {
        float target = currentZoom * factor;
        if (!stretch) {
            target = Math.max(minZoom, Math.min(maxZoom, target));
        }
        // Recomputed from the clamped target so the matrix and currentZoom agree: at zoom 2.5,
        // factor 1.6 aims at 4, is held to 3, and applies 1.2.
        factor = target / currentZoom;
        currentZoom = target;
        matrix.postScale(factor, factor, focusX, focusY);
        // The caller still has to hand the matrix to setImageMatrix.
        fixTranslation();
    }

    /**
     * A drag moves the image only along an axis where it is larger than the view.
     */
    float computeTranslation(float delta, float viewSize, float contentSize) {
        return contentSize <= viewSize ? 0 : delta;
    }

    /**
     * Moves the image back inside its bounds: an image larger than the view covers it, a smaller
     * one stays within it.
     */
    void fixTranslation() {
        matrix.getValues(values);
        float fixX = fixOffset(values[Matrix.MTRANS_X], viewWidth, getImageWidth());
        float fixY = fixOffset(values[Matrix.MTRANS_Y], viewHeight, getImageHeight());
        matrix.postTranslate(fixX, fixY);
    }

    private float fixOffset(float offset, float viewSize, float contentSize) {
        // E.g. view 1080 and image 1620: the offset is kept in -540..0, so 100 gives a correction
        // of -100. View 1920 and image 1080: the offset is kept in 0..840.
        float low = Math.min(0, viewSize - contentSize);
        float high = Math.max(0, viewSize - contentSize);
        return Math.max(low, Math.min(high, offset)) - offset;
    }

    void startZoomAnimation(ZoomAnimation animation) {
        // The state is set before posting; the animation sets it back to NONE on its last frame.
        setState(TouchState.ANIMATE_ZOOM);
        postOnAnimation(animation);
    }
}
