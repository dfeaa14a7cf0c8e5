package app.units

import app.core.ConsentManager
import e.sk.unitconverter.BuildConfig
import android.content.Context
import androidx.core.content.ContextCompat
import com.levitnudi.legacytableview.LegacyTableView
import e.sk.unitconverter.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import android.graphics.Color

/**
 * Number formatting shared by the converters (app.units.NumberFormatter's callers name the same
 * members). The three settings are the converter screen's: precision mode (0 = plain decimal,
 * otherwise scientific notation), decimal places (at most this many fraction digits) and separator
 * mode (0 = no grouping, otherwise grouping separators).
 */
class FormatUtils {
    companion object {
        @JvmField
        val formatter: Companion = this

        fun format(value: Double, precisionMode: Int, decimalPlaces: Int, separatorMode: Int): String {
            if (value.isNaN() || value.isInfinite()) return value.toString()
            val places = decimalPlaces.coerceIn(0, 15)
            val df = if (precisionMode == 0) DecimalFormat("0") else DecimalFormat("0E0")
            df.maximumFractionDigits = places
            df.roundingMode = RoundingMode.HALF_UP
            df.isGroupingUsed = precisionMode == 0 && separatorMode != 0
            if (df.isGroupingUsed) df.groupingSize = 3
            val text = df.format(value)
            return if (text == "-0") "0" else text
        }

        fun formatValue(value: Double, precisionMode: Int, decimalPlaces: Int, separatorMode: Int): String =
            format(value, precisionMode, decimalPlaces, separatorMode)

        fun formatNumber(value: Double, precisionMode: Int, decimalPlaces: Int, separatorMode: Int): String =
            format(value, precisionMode, decimalPlaces, separatorMode)

        fun convertUnits(value: Double, precisionMode: Int, decimalPlaces: Int, separatorMode: Int): String =
            format(value, precisionMode, decimalPlaces, separatorMode)

        fun roundToTwoDecimals(value: Double): Double = Math.round(value * 100) / 100.0

        fun formatDegrees(value: Double): String = DecimalFormat("0.#").format(value)

        /** The ad gate: ads only for users who have not bought ad removal, and only once consent allows ad requests. */
        fun canShowAds(preferenceStore: PreferenceStore, consentManager: ConsentManager): Boolean =
            !preferenceStore.isAddRemovePurchased && consentManager.canRequestAds()

        fun shouldShowAds(preferenceStore: PreferenceStore, consentManager: ConsentManager) = canShowAds(preferenceStore, consentManager)
        fun isAdAllowed(preferenceStore: PreferenceStore, consentManager: ConsentManager) = canShowAds(preferenceStore, consentManager)
        fun shouldLoadAd(preferenceStore: PreferenceStore, consentManager: ConsentManager) = canShowAds(preferenceStore, consentManager)
        fun isAdDue(preferenceStore: PreferenceStore, consentManager: ConsentManager) = canShowAds(preferenceStore, consentManager)
        fun isInterstitialDue(preferenceStore: PreferenceStore, consentManager: ConsentManager) = canShowAds(preferenceStore, consentManager)
        fun shouldShowInterstitial(preferenceStore: PreferenceStore, consentManager: ConsentManager) = canShowAds(preferenceStore, consentManager)
        fun shouldShowAd(preferenceStore: PreferenceStore, consentManager: ConsentManager) = canShowAds(preferenceStore, consentManager)
        fun checkAdmobPromot(preferenceStore: PreferenceStore, consentManager: ConsentManager) = canShowAds(preferenceStore, consentManager)
        fun canShowInterstitial(preferenceStore: PreferenceStore, consentManager: ConsentManager) = canShowAds(preferenceStore, consentManager)

        /** Date picker field text, in AppConstants.dateFormat. */
        fun dateFormatter() = java.text.SimpleDateFormat(AppConstants.dateFormat, java.util.Locale.getDefault())

        /** Offset of a zone, e.g. "+05:30", printed by withZone(zone).print(instant). */
        @JvmField
        val zoneFormatter: org.joda.time.format.DateTimeFormatter = org.joda.time.format.DateTimeFormat.forPattern("ZZ")

        @JvmField
        val offsetFormatter: org.joda.time.format.DateTimeFormatter = zoneFormatter

        /** Rounds to the nearest whole number: 59.6 gives 60.0. */
        fun round(value: Double): Double = Math.round(value).toDouble()

        /** The compass point of an azimuth in degrees: 0 is N, 90 E, 225 SW. */
        fun windDirection(azimuth: Float): String =
            arrayOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")[(((azimuth % 360 + 360) % 360 + 22.5f) / 45f).toInt() % 8]

        /** True for a text that holds more than blanks. */
        fun isValidText(text: String?): Boolean = !text.isNullOrBlank()

        /** Whole days from the stored time to now, both in epoch milliseconds. */
        fun daysBetween(now: Long, stored: Long): Long = (now - stored) / 86_400_000L

        /** Crash reporting stays off in debug builds. */
        fun isDisabled(): Boolean = BuildConfig.DEBUG
        /** Fills a table with its header row and the flat cells, read row by row. */
        fun styleTable(context: Context, table: LegacyTableView, headers: Array<String>, rows: Array<String>) {
            table.setTitle(headers)
            table.setContent(rows)
            table.setTitleBackgroundColor(ContextCompat.getColor(context, R.color.table_header))
            table.build()
        }

        /** The currency rate date, as AppConstants.dateFormat (dd MMM yyyy). */
        val dateFormatter = SimpleDateFormat(AppConstants.dateFormat, Locale.getDefault())

        /** A random colour from the array mdcolor_<shade>, grey when there is none. */
        fun pickRandomColor(context: Context, shade: String): Int {
            val arrayId = context.resources.getIdentifier("mdcolor_$shade", "array", context.packageName)
            if (arrayId == 0) return Color.GRAY
            val colors = context.resources.obtainTypedArray(arrayId)
            val color = colors.getColor((Math.random() * colors.length()).toInt(), Color.GRAY)
            colors.recycle()
            return color
        }
    }
}
