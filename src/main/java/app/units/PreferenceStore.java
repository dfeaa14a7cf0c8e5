/*
 * Persists app settings in the SharedPreferences passed to the constructor, with a typed getter
 * and setter per key. Reads go straight to the preferences with a fixed default for each key.
 * Writes go through one Editor taken in the constructor, and each is followed by commit(), so the
 * value is written synchronously before the setter returns. Nothing is cached, so every getter
 * reflects the currently stored value.
 */
package app.units;

import android.content.SharedPreferences;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {

    /**
     * Factory declares no members beyond its constructors; this instance is built with a null
     * marker, which is ignored.
     */
    public static final Factory FACTORY = new Factory(null);

    private SharedPreferences preferences;
    /**
     * One Editor is shared by all setters. Each setter commits right after its put, so no pending
     * change is left for a later commit to pick up.
     */
    private SharedPreferences.Editor editor;

    /**
     * The Editor must be taken here, because every setter writes through it.
     */
    public PreferenceStore(SharedPreferences pref) {
        Intrinsics.checkNotNullParameter(pref, "pref");
        preferences = pref;
        SharedPreferences.Editor edit = pref.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
        editor = edit;
    }

    /**
     * Stored data is looked up by these exact strings; renaming a key orphans any value already
     * saved under the old one.
     */
    private static final String languageKey;
    private static final String milePerHourKey;
    private static final String countryListKey;
    private static final String rateListKey;
    private static final String rateUpdateDateKey;
    private static final String autoAvgKey;
    private static final String neverShowKey;
    private static final String protectorTypeKey;
    private static final String addRemovePurchasedKey;
    private static final String firstTimeAdLoadKey;
    private static final String firstTimeLaunchKey;
    private static final String freeCurrencyApiKey;

    static {
        languageKey = "KeyAppLang";
        milePerHourKey = "IsMilePerHour";
        countryListKey = "countryList";
        rateListKey = "currencyRateList";
        rateUpdateDateKey = "currencyRateUpDate";
        autoAvgKey = "IsAutoAvg";
        neverShowKey = "IsNeverShow";
        protectorTypeKey = "protrctrType";
        addRemovePurchasedKey = "IsAddRemovePurchased";
        firstTimeAdLoadKey = "IsFirstTimeAdLoad";
        firstTimeLaunchKey = "IsFirstTimeLaunch";
        freeCurrencyApiKey = "FreeCurrencyApi";
    }

    public final String getLanguage() {
        // Returns "0" when no language has been stored.
        String string = preferences.getString(languageKey, "0");
        Intrinsics.checkNotNull(string);
        return string;
    }

    public final void setLanguage(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        editor.putString(languageKey, value);
        // commit() blocks until the write finishes; its success flag is not checked here or in the
        // other setters.
        editor.commit();
    }

    public final String getCountryList() {
        String string = preferences.getString(countryListKey, "");
        // Both a missing value and an empty string come back as "".
        return string == null || string.length() == 0 ? "" : string.toString();
    }

    public final void setCountryList(String res) {
        Intrinsics.checkNotNullParameter(res, "res");
        editor.putString(countryListKey, res);
        editor.commit();
    }

    public final void setFreeCurrencyApi(String res) {
        Intrinsics.checkNotNullParameter(res, "res");
        editor.putString(freeCurrencyApiKey, res);
        editor.commit();
    }

    public final String getFreeCurrencyApi() {
        // Returns "" when the key has never been set.
        return preferences.getString(freeCurrencyApiKey, "");
    }

    public final String getCurrencyRateList() {
        return preferences.getString(rateListKey, "");
    }

    public final void setCurrencyRateList(String res) {
        editor.putString(rateListKey, res);
        editor.commit();
    }

    public final long getCurrencyRateUpdateDate() {
        // Returns 0 when no update time has been stored, so callers see a value older than any
        // real timestamp.
        return preferences.getLong(rateUpdateDateKey, 0L);
    }

    public final void setCurrencyRateUpdateDate(long res) {
        editor.putLong(rateUpdateDateKey, res);
        editor.commit();
    }

    public final boolean isAutoAvg() {
        return preferences.getBoolean(autoAvgKey, false);
    }

    public final boolean isMilePerHour() {
        return preferences.getBoolean(milePerHourKey, false);
    }

    public final boolean isNeverShow() {
        return preferences.getBoolean(neverShowKey, false);
    }

    public final boolean isAddRemovePurchased() {
        return preferences.getBoolean(addRemovePurchasedKey, false);
    }

    public final void setAddRemovePurchased(boolean res) {
        editor.putBoolean(addRemovePurchasedKey, res);
        editor.commit();
    }

    public final boolean isFirstTimeAdLoad() {
        return preferences.getBoolean(firstTimeAdLoadKey, false);
    }

    public final void setFirstTimeAdLoad(boolean res) {
        editor.putBoolean(firstTimeAdLoadKey, res);
        editor.commit();
    }

    public final boolean isFirstTimeLaunch() {
        // Unlike the other flags, this one defaults to true, so it reads true until
        // setFirstTimeLaunch(false) is committed.
        return preferences.getBoolean(firstTimeLaunchKey, true);
    }

    public final void setFirstTimeLaunch(boolean res) {
        editor.putBoolean(firstTimeLaunchKey, res);
        editor.commit();
    }

    public final void setNeverShow(boolean res) {
        editor.putBoolean(neverShowKey, res);
        editor.commit();
    }

    /**
     * Empty holder with the same private and marker constructor pair as the converters; the marker
     * argument is never read.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
