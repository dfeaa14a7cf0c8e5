/*
 * Caches a theme number from the default shared preferences and writes every change back. The
 * constructor loads the stored value and falls back to 2 when none is saved. setTheme updates the
 * field at once while apply persists it asynchronously, so getTheme returns the new value
 * immediately.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class ThemePreferences {

    private final SharedPreferences preferences;
    private int theme;

    public ThemePreferences(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        theme = preferences.getInt("e.sk.unitconverter.theme", 2);
    }

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
        preferences
                .edit()
                .putInt("e.sk.unitconverter.theme", theme)
                .apply();
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
