package app.attr;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/** Looks theme attributes up for ThemeColors. */
public final class AttrResolver {
	private AttrResolver() {}

	/** The attribute's value in the context's theme, or null when the theme does not set it. */
	public static TypedValue resolveAttribute(Context context, int attr) {
		TypedValue value = new TypedValue();
		return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
	}

	/** Like resolveAttribute, but a missing attribute is an error that names the asking component. */
	public static TypedValue resolveAttributeNamed(Context context, int attr, String name) {
		TypedValue value = resolveAttribute(context, attr);
		if (value == null) {
			throw new IllegalArgumentException(name + " requires a value for the "
					+ context.getResources().getResourceName(attr) + " attribute to be set in your app theme.");
		}
		return value;
	}

	public static TypedValue resolveViewAttribute(View view, int attr) {
		return resolveAttributeNamed(view.getContext(), attr, view.getClass().getCanonicalName());
	}
}
