/*
 * Checks AxUIUtils' view helpers, dp-to-pixel sizing, rounded gradient drawables, animation start
 * and colour overlays. The tests run at hdpi density.
 */
package com.minoza.axdroid.library.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * hdpi gives density 1.5, which fixes the pixel values asserted below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class AxUIUtilsTest {

    @Test
    public void helpersActOnViewsAndDrawables() {
        Context c = RuntimeEnvironment.getApplication();
        View view = new View(c);
        AxUIUtils.setActivatedCompat(view, true);
        assertTrue(view.isActivated());
        ColorDrawable background = new ColorDrawable(Color.RED);
        AxUIUtils.setBackground(view, background);
        assertSame(background, view.getBackground());

        // hdpi: density 1.5, so 3 dp is 4.5 px, rounded to 5.
        assertEquals(5, AxUIUtils.getPixelSize(c, 3));
        GradientDrawable solid = AxUIUtils.getGradientRectangle(c, new int[] {Color.GREEN}, 4);
        // A one-colour array makes a solid fill: no colour list, green as the single colour. The 4
        // dp corner radius becomes 6 px.
        assertNull(solid.getColors());
        assertEquals(Color.GREEN, solid.getColor().getDefaultColor());
        assertEquals(6f, solid.getCornerRadius(), 0f);
        int[] colors = {Color.GREEN, Color.BLUE};
        // With two colours the drawable keeps them as its gradient.
        assertArrayEquals(colors, AxUIUtils.getGradientRectangle(c, colors, 4, Color.RED).getColors());

        // The animation is loaded, set on the view and returned as the same object.
        Animation anim = AxUIUtils.runAnimationOn(c, view, android.R.anim.fade_in);
        assertSame(anim, view.getAnimation());

        AxUIUtils.setDrawableOverlayColor(background, Color.BLUE);
        // The overlay is a MULTIPLY colour filter; PorterDuffColorFilter equality compares colour
        // and mode.
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.MULTIPLY), background.getColorFilter());
        // A null drawable is ignored without an exception.
        AxUIUtils.setDrawableOverlayColor(null, Color.BLUE);
    }
}
