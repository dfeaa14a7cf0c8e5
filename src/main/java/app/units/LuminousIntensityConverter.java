/*
 * Converts a luminous-intensity value between two rows of a unit list and returns display text. It
 * divides by the source row's factor, multiplies by the target row's factor, and formats the
 * result with FormatUtils.Companion.formatValue. Callers reach it through the static converter
 * field.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LuminousIntensityConverter {

    public static final Converter converter = new Converter(null);

    public static final class Converter {
        private Converter() {
        }

        public Converter(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Worked case: row 5 (factor 0.1) to row 1 (factor 0.95) with temp 1 gives 1 / 0.1 = 10,
         * then 10 * 0.95 = 9.5.
         */
        public final String convert(int firstSelectedRow, int secondSelectedRow, double temp,
                                    int digit, int exponent, int integerDigit) {
            if (firstSelectedRow == secondSelectedRow) {
                return FormatUtils.Companion.formatValue(temp, digit, exponent, integerDigit);
            }
            // Divide by the source unit's factor, then multiply by the target unit's factor
            double firstVal = 0.0;
            // Rows 0, 3, 4, 8 and 9 share factor 1, so conversions among them return the input
            // exactly. A row outside 0 to 9 leaves firstVal at 0.0.
            switch (firstSelectedRow) {
                case 0:
                case 3:
                case 4:
                case 9:
                case 8:
                    firstVal = temp / ((double) 1);
                    break;
                case 1:
                    firstVal = temp / 0.95;
                    break;
                case 2:
                    firstVal = temp / 0.96;
                    break;
                case 5:
                    firstVal = temp / 0.1;
                    break;
                case 6:
                    firstVal = temp / 1.111111111;
                    break;
                case 7:
                    firstVal = temp / 0.1040582726;
                    break;
            }

            // An unmatched target row returns the base value as is; the cases mirror the division
            // switch.
            double result = firstVal;
            switch (secondSelectedRow) {
                case 0:
                case 3:
                case 4:
                case 9:
                case 8:
                    result = firstVal * ((double) 1);
                    break;
                case 1:
                    result = firstVal * 0.95;
                    break;
                case 2:
                    result = firstVal * 0.96;
                    break;
                case 5:
                    result = firstVal * 0.1;
                    break;
                case 6:
                    result = firstVal * 1.111111111;
                    break;
                case 7:
                    result = firstVal * 0.1040582726;
                    break;
            }

            // Positive zero is returned as "0.0" without formatting; any other value goes through
            // formatValue.
            if (!Double.valueOf(result).equals(0.0))
                return FormatUtils.Companion.formatValue(result, digit, exponent, integerDigit);
            else
                return String.valueOf(result);
        }
    }
}
