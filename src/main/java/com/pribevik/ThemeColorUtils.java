package com.pribevik;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.design.R;
import android.util.TypedValue;

/**
 * This is util class for retrieving color of different items.
 */
public class ThemeColorUtils {

	/**
	 * Only static helpers, so no instances are allowed.
	 */
	private ThemeColorUtils() {

	}
	/**
	 * {@code @attr description} Default color of background imagery for floating app buttons. 
	 * 
	 * @param context
	 *            Context
	 * @return Color
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static int getColorAccent(Context context) {
		int color;
		// Reads the attribute from the context's current theme, and resolveRefs follows references
		// to the final value. If the attribute is not found, no exception is thrown and 0 is
		// returned. The gray fallback applies only when an exception occurs.
		try {
			TypedValue typedValue = new TypedValue();
			Resources.Theme theme = context.getTheme();
			// The attribute ids here come from the design library's R.
			theme.resolveAttribute(R.attr.colorAccent, typedValue, true);
			color = typedValue.data;
		} catch (Exception e) {
			e.printStackTrace();
			// The fallback is opaque gray, 0xFF9B9B9B.
			color = Color.rgb(155, 155, 155);
		}
		return color;
	}

	/**
	 * {@code @attr description} The color applied to framework buttons in their normal state.
	 * 
	 * @param context
	 *            Context
	 * @return Color
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static int getColorButtonNormal(Context context) {
		int color;
		try {
			TypedValue typedValue = new TypedValue();
			Resources.Theme theme = context.getTheme();
			theme.resolveAttribute(R.attr.colorButtonNormal, typedValue, true);
			color = typedValue.data;
		} catch (Exception e) {
			e.printStackTrace();
			color = Color.rgb(155, 155, 155);
		}
		return color;
	}

	/**
	 * {@code @attr description} The color applied to framework control in their activated (for example,
	 * checked) state.
	 * 
	 * @param context
	 *            Context
	 * @return Color
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static int getColorControlActivated(Context context) {
		int color;
		try {
			TypedValue typedValue = new TypedValue();
			Resources.Theme theme = context.getTheme();
			theme.resolveAttribute(R.attr.colorControlActivated, typedValue, true);
			color = typedValue.data;
		} catch (Exception e) {
			e.printStackTrace();
			color = Color.rgb(155, 155, 155);
		}
		return color;
	}

	/**
	 * {@code @attr description} The color applied to framework control highlight.
	 * 
	 * @param context
	 *            Context
	 * @return Color
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static int getColorControlHighlight(Context context) {
		int color;
		try {
			TypedValue typedValue = new TypedValue();
			Resources.Theme theme = context.getTheme();
			// Unlike the other getters, this one uses the app's own R for the attribute id.
			theme.resolveAttribute(com.mitanor.videomirroreffecteditor.R.attr.colorControlHighlight, typedValue, true);
			color = typedValue.data;
		} catch (Exception e) {
			e.printStackTrace();
			color = Color.rgb(155, 155, 155);
		}
		return color;
	}

	/**
	 * {@code @attr description} The color applied to framework controls in their normal state.
	 * 
	 * @param context
	 *            Context
	 * @return Color
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static int getColorControlNormal(Context context) {
		int color;
		try {
			TypedValue typedValue = new TypedValue();
			Resources.Theme theme = context.getTheme();
			theme.resolveAttribute(R.attr.colorControlNormal, typedValue, true);
			color = typedValue.data;
		} catch (Exception e) {
			e.printStackTrace();
			color = Color.rgb(155, 155, 155);
		}
		return color;
	}

	/**
	 * {@code @style description} The primary branding color for the app. By default, this is the color applied
	 * to the action bar background.
	 * 
	 * @param context
	 *            Context
	 * @return Color
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static int getColorPrimary(Context context) {
		int color;
		try {
			TypedValue typedValue = new TypedValue();
			Resources.Theme theme = context.getTheme();
			// This one takes its attribute id from the appcompat R.
			theme.resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, typedValue, true);
			color = typedValue.data;
		} catch (Exception e) {
			e.printStackTrace();
			color = Color.rgb(155, 155, 155);
		}
		return color;
	}

	/**
	 * {@code @style description} Dark variant of the primary branding color. By default, this is the color
	 * applied to the status bar (via statusBarColor) and navigation bar (via navigationBarColor).
	 * 
	 * @param context
	 *            Context
	 * @return Color
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static int getColorPrimaryDark(Context context) {
		int color;
		// Same lookup as the others, except a failure falls back to gray without printing a stack
		// trace.
		try {
			TypedValue typedValue = new TypedValue();
			Resources.Theme theme = context.getTheme();
			theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
			color = typedValue.data;
		} catch (Exception e) {
			color = Color.rgb(155, 155, 155);
		}
		return color;
	}

	/**
	 * {@code @attr description} The color applied to the thumb tint of Switch.
	 * 
	 * @param context
	 *            Context
	 * @return Color
	 */
	public static int getColorSwitchThumbNormal(Context context) {
		int color;
		try {
			TypedValue typedValue = new TypedValue();
			Resources.Theme theme = context.getTheme();
			theme.resolveAttribute(R.attr.colorSwitchThumbNormal, typedValue, true);
			color = typedValue.data;
		} catch (Exception e) {
			e.printStackTrace();
			color = Color.rgb(155, 155, 155);
		}
		return color;
	}

}
