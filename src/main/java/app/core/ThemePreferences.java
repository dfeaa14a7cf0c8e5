package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class ThemePreferences {

    private final SharedPreferences preferences;
    private int theme;

    public ThemePreferences(Context context) {
        wa.m_2.f(context, "context");
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        theme = preferences.getInt("e.sk.unitconverter.theme", 2);
    }

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        preferences
                .edit()
                .putInt("e.sk.unitconverter.theme", theme)
                .apply();
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(wa.g_2 marker) {
            this();
        }

        private Companion() {
        }
    }
}
