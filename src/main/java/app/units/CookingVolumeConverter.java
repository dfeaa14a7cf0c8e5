/*
 * Converts a cooking-volume value between two rows of a unit list and returns display text. It
 * uses the same divide-then-multiply scheme as AreaConverter: the input is divided by the source
 * row's factor to reach the base unit of row 0, whose factor is 1, then multiplied by the target
 * row's factor and formatted by FormatUtils.Companion.formatValue. Callers use the static
 * converter field, and the method keeps no state between calls.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CookingVolumeConverter {

    /**
     * Built once with a null marker, which the public constructor discards.
     */
    public static final Converter converter = new Converter(null);

    public static final class Converter {
        private Converter() {
        }

        /**
         * Only forwards to the private constructor; the marker value is never read.
         */
        public Converter(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Worked case: row 7 (factor 8) to row 13 (factor 16) with temp 2 gives 2 / 8 = 0.25, then
         * 0.25 * 16 = 4. The formatting arguments are only passed through to formatValue.
         */
        public final String convert(int firstSelectedRow, int secondSelectedRow, double temp,
                                    int digit, int exponent, int integerDigit) {
            // Same row returns the formatted input directly, avoiding any rounding from dividing
            // and multiplying by one factor.
            if (firstSelectedRow == secondSelectedRow) {
                return FormatUtils.Companion.formatValue(temp, digit, exponent, integerDigit);
            }
            // Divide by the source unit's factor, then multiply by the target unit's factor
            double firstVal = 0.0;
            // A source row outside 0 to 20 matches no case and leaves firstVal at 0.0, giving a
            // 0.0 result.
            switch (firstSelectedRow) {
                case 0:
                    firstVal = temp / 1;
                    break;
                case 1:
                    firstVal = temp / 0.9464;
                    break;
                case 2:
                    firstVal = temp / 0.8327;
                    break;
                case 3:
                    firstVal = temp / 0.0625;
                    break;
                case 4:
                    firstVal = temp / 0.052;
                    break;
                case 5:
                    firstVal = temp / 0.2366;
                    break;
                case 6:
                    firstVal = temp / 236.5882;
                    break;
                case 7:
                    firstVal = temp / 8;
                    break;
                case 8:
                    firstVal = temp / 8.3267;
                    break;
                case 9:
                    firstVal = temp / 0.5;
                    break;
                case 10:
                    firstVal = temp / 0.4163;
                    break;
                case 11:
                    firstVal = temp / 0.25;
                    break;
                case 12:
                    firstVal = temp / 0.2082;
                    break;
                case 13:
                    firstVal = temp / 16;
                    break;
                case 14:
                    firstVal = temp / 13.3228;
                    break;
                case 15:
                    firstVal = temp / 11.8294;
                    break;
                case 16:
                    firstVal = temp / 15.7725;
                    break;
                case 17:
                    firstVal = temp / 48;
                    break;
                case 18:
                    firstVal = temp / 39.9684;
                    break;
                case 19:
                // Rows 19 and 20 share 47.3176, so converting between them returns the input,
                // apart from rounding.
                case 20:
                    firstVal = temp / 47.3176;
                    break;
            }

            // If the target row matches no case, the row-0 base value is returned as is.
            double result = firstVal;
            // The factors must match the division switch row for row; changing one side only
            // breaks round trips between rows.
            switch (secondSelectedRow) {
                case 0:
                    result = firstVal * 1;
                    break;
                case 1:
                    result = firstVal * 0.9464;
                    break;
                case 2:
                    result = firstVal * 0.8327;
                    break;
                case 3:
                    result = firstVal * 0.0625;
                    break;
                case 4:
                    result = firstVal * 0.052;
                    break;
                case 5:
                    result = firstVal * 0.2366;
                    break;
                case 6:
                    result = firstVal * 236.5882;
                    break;
                case 7:
                    result = firstVal * 8;
                    break;
                case 8:
                    result = firstVal * 8.3267;
                    break;
                case 9:
                    result = firstVal * 0.5;
                    break;
                case 10:
                    result = firstVal * 0.4163;
                    break;
                case 11:
                    result = firstVal * 0.25;
                    break;
                case 12:
                    result = firstVal * 0.2082;
                    break;
                case 13:
                    result = firstVal * 16;
                    break;
                case 14:
                    result = firstVal * 13.3228;
                    break;
                case 15:
                    result = firstVal * 11.8294;
                    break;
                case 16:
                    result = firstVal * 15.7725;
                    break;
                case 17:
                    result = firstVal * 48;
                    break;
                case 18:
                    result = firstVal * 39.9684;
                    break;
                case 19:
                case 20:
                    result = firstVal * 47.3176;
                    break;
            }
            // Only positive zero bypasses formatValue and is shown as "0.0"; Double.equals treats
            // negative zero as a different value.
            if (!Double.valueOf(result).equals(0.0))
                return FormatUtils.Companion.formatValue(result, digit, exponent, integerDigit);
            else
                return String.valueOf(result);
        }
    }
}
