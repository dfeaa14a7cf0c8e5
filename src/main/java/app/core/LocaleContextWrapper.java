/*
 * Builds a context whose resources use a chosen locale. wrap first sets the locale on the current
 * configuration. On API 24 and up it does this as a one-entry LocaleList that also becomes the
 * default list; below that it uses the older locale field. It then applies the change by creating
 * a configuration context on API 25 and up, or by updating the existing resources on older
 * versions. The result is always returned inside a LocaleContextWrapper.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

public final class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context base) {
        super(base);

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(base, "base");
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final ContextWrapper wrap(Context c, Locale localeToSwitchTo) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(c, "c");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localeToSwitchTo, "localeToSwitchTo");
            Resources resources = c.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            Configuration configuration = resources.getConfiguration();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleListHelper.prepare();
                LocaleList localeList = LocaleListFactory.createLocaleList(new Locale[]{localeToSwitchTo});
                // Setting the default list affects locale lookups for the whole process, not only
                // for the returned context.
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
            } else {
                configuration.locale = localeToSwitchTo;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // From API 25 the original resources are left as they were and only the new
                // context carries the locale.
                c = c.createConfigurationContext(configuration);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(c, "createConfigurationContext(...)");
            } else {
                DisplayMetrics metrics = resources.getDisplayMetrics();
                // Below API 25 the existing resources are updated in place, so everything using
                // them sees the new locale.
                resources.updateConfiguration(configuration, metrics);
            }
            return new LocaleContextWrapper(c);
        }
    }
}
