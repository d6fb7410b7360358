package com.minoza.axdroid.library.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.minoza.axdroid.library.managers.AxSDK;

/**
 * This compatibility class contains a variety of static helper methods used
 * throughout the library for backward compatibility with different kinds of
 * devices.
 */
public class AxUIUtils {

	/**
	 * Marks a view as activated, if the platform supports it.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void setActivatedCompat(View view, boolean activated) {
		// setActivated exists only from Honeycomb onward. On older platforms this call does
		// nothing.
		if (AxSDK.hasHoneycomb()) {
			view.setActivated(activated);
		}
	}

	/**
	 * Helper to set background - abstracting method availability
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@SuppressWarnings("deprecation")
	public static void setBackground(final View view, Drawable backgroundDrawable) {
		if (view != null) {
			// View.setBackground exists only from Jelly Bean onward. Older platforms fall back to
			// the deprecated setBackgroundDrawable.
			if (AxSDK.hasJellyBean()) {
				view.setBackground(backgroundDrawable);
			} else {
				view.setBackgroundDrawable(backgroundDrawable);
			}
		}
	}

	/**
	 * Creates a rectangle-shape gradient drawable using supplied colors,
	 * corner-radius and border color (black default).
	 * 
	 * @param context
	 * @param colors
	 * @param cornerRadius
	 * @return
	 */
	@SuppressLint("NewApi")
	public static GradientDrawable getGradientRectangle(Context context, int[] colors, int cornerRadius) {
		// The border defaults to opaque black in ARGB.
		return getGradientRectangle(context, colors, cornerRadius, 0xFF000000);  // Default 0xFF000000 = Black
	}
	
	/**
	 * Creates a rectangle-shape gradient drawable using supplied colors,
	 * corner-radius and border color.
	 * 
	 * @param context
	 * @param colors
	 * @param cornerRadius
	 * @return
	 */
	@SuppressLint("NewApi")
	public static GradientDrawable getGradientRectangle(Context context, int[] colors, int cornerRadius, int color) {
		// The border is always 1 dp wide and cornerRadius is given in dp. Both are converted to
		// pixels before use.
		GradientDrawable rectangleDrawable = new GradientDrawable();
		rectangleDrawable.setShape(GradientDrawable.RECTANGLE);
		// Gradient
		if (colors.length > 1 && AxSDK.hasJellyBean()) {
			// A multi-color gradient is used only on Jelly Bean and later. Otherwise, or with a
			// single color, the fill is solid colors[0]. colors must therefore be non-null and
			// non-empty.
			rectangleDrawable.setColors(colors);
			// Solid
		} else
			rectangleDrawable.setColor(colors[0]);

		// Rectangle border
		rectangleDrawable.setStroke(getPixelSize(context, 1), color);
		// Corner radius
		rectangleDrawable.setCornerRadius(getPixelSize(context, cornerRadius));
		return rectangleDrawable;
	}

	/**
	 * Translates DIP sizes to actual pixels
	 * 
	 * @param context
	 * @param dpSize
	 * @return
	 */
	public static int getPixelSize(Context context, int dpSize) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel for positive sizes. For example,
		// 3 dp at density 1.5 gives 4.5, which becomes 5.
		return (int) (dpSize * scale + 0.5f);
	}

	/**
	 * Helper method running the argument animation on the requested target.
	 */
	public static Animation runAnimationOn(Context cxt, View target, int animation) {
		// animation is an animation resource id. The animation starts at once and is returned so
		// the caller can attach listeners or cancel it.
		Animation anim = AnimationUtils.loadAnimation(cxt, animation);
		target.startAnimation(anim);
		return anim;
	}

	/**
	 * Sets color filter to the supplied image-drawable
	 * 
	 * @param image
	 * @param color
	 */
	public static void setDrawableOverlayColor(Drawable image, int color) {
		// A null drawable is ignored. MULTIPLY tints white areas fully with the color and leaves
		// black areas black.
		if (image != null)
			image.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
	}

}
