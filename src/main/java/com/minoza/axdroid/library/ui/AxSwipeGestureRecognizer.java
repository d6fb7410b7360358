package com.minoza.axdroid.library.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.minoza.axdroid.library.logger.AxLog;

/**
 * Helper class to detect and handle screen swipe gesture actions
 */
public class AxSwipeGestureRecognizer extends GestureDetector.SimpleOnGestureListener {

    private static final String TAG = AxSwipeGestureRecognizer.class.getSimpleName();
    /**
     * Both thresholds are compared against raw event coordinates and velocities in pixels, so they
     * are not scaled by screen density.
     */
    private static final int SWIPE_MIN_DISTANCE = 20;
    private static final int SWIPE_THRESHOLD_VELOCITY = 100;

    private OnSwipeListener listener;

    /**
     * SwipeListener is used to handle to next and back screen when screen swipe will be performed
     * so we can do whatever user want to do when screen swipe will be performed.
     * 
     */
    public interface OnSwipeListener {

        public void onSwipeToNext();

        public void onSwipeToPrevious();
    }

    /**
     * It will set listener on swipe gesture.
     * 
     * @param listener
     */
    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    public AxSwipeGestureRecognizer(OnSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        try {
            if (e1 == null) {
                // No start event available: decide the direction from the velocity only
                if (Math.abs(velocityX) > Math.abs(velocityY)) {

                    // Without a listener the fling is reported as not handled.
                    if (listener == null)
                        return false;

                    // A negative horizontal velocity is a leftward fling, which means next. No
                    // distance or speed threshold applies in this branch.
                    if (velocityX < 0) {
                        AxLog.i(TAG, "left swipe");
                        listener.onSwipeToNext();
                    } else {
                        AxLog.i(TAG, "Right swipe");
                        listener.onSwipeToPrevious();
                    }

                    return true;

                } else {
                    return false;
                }
            }

            // Flings that move more vertically than horizontally are not handled and return false.
            if (Math.abs(e1.getY() - e2.getY()) > Math.abs(e1.getX() - e2.getX())) {
                return false;
            }

            // horizontal swipe that is long and fast enough
            if (Math.abs(e1.getX() - e2.getX()) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                // A start point to the right of the end point is a leftward swipe, which means
                // next. This returns true even when no listener is set.
                if (e1.getX() > e2.getX()) {
                    AxLog.i(TAG, "left swipe");
                    if (listener != null) {
                        listener.onSwipeToNext();
                    }
                    return true;
                }

                else {
                    AxLog.i(TAG, "Right swipe");
                    if (listener != null) {
                        listener.onSwipeToPrevious();
                    }
                    return true;
                }
            }

        } catch (Exception e) {
            // Any exception is only logged, and the fling then falls through to false.
            AxLog.i(TAG, "Exception in DetailsFragment: " + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // onDown must return true, or GestureDetector stops delivering the rest of the gesture and
        // onFling is never called.
        return true;
    }

}
