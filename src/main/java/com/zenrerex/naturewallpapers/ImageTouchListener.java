package com.zenrerex.naturewallpapers;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Routes every touch on the owning TouchImageView. Both detectors see each event first; one-finger
 * drags then pan the image, but only while no zoom is running.
 */
class ImageTouchListener implements View.OnTouchListener {

    final TouchImageView imageView;

    // Used for tracking first touch of series, and deltas of touch movement.
    private PointF lastPoint;

    /**
     * lastPoint is created once and reused across events, not reallocated on every move.
     */
    ImageTouchListener(TouchImageView imageView) {
        this.imageView = imageView;
        lastPoint = new PointF();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Handle touch gestures.
        imageView.gestureDetector.onTouchEvent(event);
        // Both detectors run before the state check. A pinch can switch the state to ZOOM, and
        // that keeps the switch below from dragging.
        imageView.scaleDetector.onTouchEvent(event);

        // Obtain current touch location.
        PointF curPoint = new PointF(event.getX(), event.getY());

        // Handle the various touch events.
        if (imageView.state == TouchState.NONE ||
                imageView.state == TouchState.DRAG ||
                imageView.state == TouchState.FLING) {

            switch (event.getActionMasked()) {

                // Start of a touch sequence. All touch events during this sequence will be handled as
                // a drag operation.
                case MotionEvent.ACTION_DOWN:
                    // Seeding lastPoint here makes the first MOVE delta relative to where this
                    // finger went down, not to the previous gesture.
                    lastPoint.set(curPoint);

                    // Execute any registered onPress listener.
                    if (imageView.pressListener != null)
                        imageView.pressListener.onPress();

                    imageView.setState(TouchState.DRAG);
                    break;

                // Current touch sequence has ended.
                case MotionEvent.ACTION_UP:
                // A second finger lifting also ends the drag. The remaining finger does not pan
                // until a new ACTION_DOWN arrives.
                case MotionEvent.ACTION_POINTER_UP:
                    imageView.setState(TouchState.NONE);
                    break;

                // A touch move event.
                case MotionEvent.ACTION_MOVE:
                    // Checked again because NONE and FLING also reach this switch, and only DRAG
                    // pans.
                    if (imageView.state == TouchState.DRAG) {
                        // Execute a drag operation by:
                        // a) Obtaining the delta between the current touch and previous touch.
                        // b) Applying a computed translation along the x-axis and y-axis.
                        // c) Fixing any issues with current matrix translation.
                        // d) Setting current touch to previous touch, for next drag operation.

                        float deltaX = curPoint.x - lastPoint.x;
                        float deltaY = curPoint.y - lastPoint.y;
                        // The value from computeTranslation, not the raw delta, is applied to the
                        // matrix.
                        float fixTransX = imageView.computeTranslation(deltaX, imageView.viewWidth, imageView.getImageWidth());
                        float fixTransY = imageView.computeTranslation(deltaY, imageView.viewHeight, imageView.getImageHeight());
                        imageView.matrix.postTranslate(fixTransX, fixTransY);
                        // Runs after postTranslate, so it corrects the already moved matrix.
                        imageView.fixTranslation();
                        // Updated only after the move is applied, so each delta is incremental:
                        // moves at x=10, 15, 22 give deltas 5 and 7.
                        lastPoint.set(curPoint.x, curPoint.y);
                    }
                    break;
            }
        }

        // Update the image's matrix.
        imageView.setImageMatrix(imageView.matrix);

        // Execute any registered onTouch listener.
        if (imageView.userTouchListener != null)
            imageView.userTouchListener.onTouch(v, event);

        // Execute any registered onChange listener.
        if (imageView.changeListener != null)
            imageView.changeListener.onChange();

        // The event is always consumed, so this view keeps receiving the rest of the sequence.
        return true;
    }
}
