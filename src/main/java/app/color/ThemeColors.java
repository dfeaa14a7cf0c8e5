/*
 * Resolves theme attributes to colors or color state lists and mixes colors. Each resolver asks
 * AttrResolver for a TypedValue. A non-zero resourceId is looked up through ContextCompat;
 * otherwise the inline data is the color. blendThemeColors feeds two view-resolved colors into
 * blendColors, which builds on compositeColors.
 */
package app.color;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import app.attr.AttrResolver;

public abstract class ThemeColors {
	// Scales the color's alpha by alpha / 255.
	public static int multiplyAlpha(int baseColor, int alpha) {
		// Integer math: an opaque color with alpha 128 gives 255 * 128 / 255 = 128.
		return ColorUtils.setAlphaComponent(baseColor, Color.alpha(baseColor) * alpha / 255);
	}

	public static int resolveThemeColor(Context c, int attr, int fallback) {
		TypedValue tv = AttrResolver.resolveAttribute(c, attr);
		// A null TypedValue from the resolver yields the fallback.
		return tv != null ? resolveTypedValueColor(c, tv) : fallback;
	}

	public static int resolveColorNamed(Context c, int resId, String name) {
		TypedValue tv = AttrResolver.resolveAttributeNamed(c, resId, name);
		return resolveTypedValueColor(c, tv);
	}

	public static int resolveViewColor(View v, int attr) {
		TypedValue tv = AttrResolver.resolveViewAttribute(v, attr);
		return resolveTypedValueColor(v.getContext(), tv);
	}

	public static int resolveViewThemeColor(View v, int attr, int fallback) {
		return resolveThemeColor(v.getContext(), attr, fallback);
	}

	public static ColorStateList resolveThemeColorStateList(Context c, int attr, ColorStateList fallback) {
		TypedValue tv = AttrResolver.resolveAttribute(c, attr);
		ColorStateList csl = (tv != null) ? typedValueToColorStateList(c, tv) : null;
		return csl != null ? csl : fallback;
	}

	public static ColorStateList resolveColorStateList(Context c, int attr) {
		TypedValue tv = AttrResolver.resolveAttribute(c, attr);
		if (tv == null) {
			return null;
		}
		if (tv.resourceId != 0) {
			return ContextCompat.getColorStateList(c, tv.resourceId);
		}
		// Unlike resolveThemeColorStateList, an inline value of 0 counts as absent and gives null.
		if (tv.data != 0) {
			return ColorStateList.valueOf(tv.data);
		}
		return null;
	}

	public static boolean isLightColor(int color) {
		// Zero is ruled out first. White has luminance 1.0 and is light; opaque gray 0xFF808080
		// has about 0.22 and is not.
		return color != 0 && ColorUtils.calculateLuminance(color) > 0.5;
	}

	public static int compositeColors(int bg, int fg) {
		// Swaps into ColorUtils' foreground-then-background order, so callers pass the background
		// first.
		return ColorUtils.compositeColors(fg, bg);
	}

	public static int blendColors(int start, int end, float fraction) {
		// Opaque black to opaque white at 0.5 scales white's alpha to round(127.5) = 128, giving
		// about 0xFF808080.
		return compositeColors(start, ColorUtils.setAlphaComponent(end, Math.round(Color.alpha(end) * fraction)));
	}

	public static int blendThemeColors(View v, int attrStart, int attrEnd, float fraction) {
		int start = resolveViewColor(v, attrStart);
		int end = resolveViewColor(v, attrEnd);
		return blendColors(start, end, fraction);
	}

	private static int resolveTypedValueColor(Context c, TypedValue tv) {
		return (tv.resourceId != 0) ? ContextCompat.getColor(c, tv.resourceId) : tv.data;
	}

	private static ColorStateList typedValueToColorStateList(Context c, TypedValue tv) {
		return (tv.resourceId != 0) ? ContextCompat.getColorStateList(c, tv.resourceId) : ColorStateList.valueOf(tv.data);
	}
}
