/*
 * Checks AxSwipeGestureRecognizer's fling rules: which flings call the listener and which are
 * refused. It uses synthetic move events and records the calls in order.
 */
package com.minoza.axdroid.library.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AxSwipeGestureRecognizerTest {
    /**
     * Records each callback in order, so the test can check sequence as well as count.
     */
    private final StringBuilder calls = new StringBuilder();
    private final AxSwipeGestureRecognizer recognizer = new AxSwipeGestureRecognizer(
            new AxSwipeGestureRecognizer.OnSwipeListener() {
                @Override public void onSwipeToNext() { calls.append("next "); }
                @Override public void onSwipeToPrevious() { calls.append("previous "); }
            });

    private static MotionEvent at(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0);
    }

    @Test
    public void flingsPastTheThresholdsSwipe() {
        // A leftward fling of 100 px with negative velocity is "next", and a rightward one is
        // "previous". A vertical drift of 10 px is allowed.
        assertTrue(recognizer.onFling(at(200, 100), at(100, 110), -500, 0));
        assertTrue(recognizer.onFling(at(100, 100), at(200, 90), 500, 0));
        // No start event: the velocity alone decides.
        assertTrue(recognizer.onFling(null, at(0, 0), -500, 10));
        assertTrue(recognizer.onFling(null, at(0, 0), 500, 10));
        assertEquals("next previous next previous ", calls.toString());
        // onDown accepts every down event.
        assertTrue(recognizer.onDown(at(0, 0)));
    }

    @Test
    public void verticalShortOrSlowFlingsAreIgnored() {
        // Each refusal changes one thing. A mostly vertical move (50 px across, 200 down) fails,
        // as does a 10 px move or a velocity of 50. With no start event, a mostly vertical
        // velocity fails too. So the distance limit lies between 10 and 100 px and the speed limit
        // between 50 and 500.
        assertFalse(recognizer.onFling(at(100, 100), at(150, 300), 500, 2000));
        assertFalse(recognizer.onFling(at(100, 100), at(110, 100), 500, 0));
        assertFalse(recognizer.onFling(at(100, 100), at(200, 100), 50, 0));
        assertFalse(recognizer.onFling(null, at(0, 0), 10, 500));
        assertEquals("", calls.toString());
    }
}
