/*
 * Converts a magnetic-flux value between two rows of a unit list and returns display text. It
 * divides by the source row's factor to reach the base shared by rows 0, 3 and 9 (factor 1),
 * multiplies by the target row's factor, and formats the result through
 * FormatUtils.Companion.formatValue. Callers use the static converter field.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MagneticFluxConverter {

    public static final Converter converter = new Converter(null);

    public static final class Converter {
        private Converter() {
        }

        public Converter(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Worked case: row 1 (factor 1000) to row 2 (factor 1000000) with temp 3 gives 3 / 1000 =
         * 0.003, then 0.003 * 1000000 = 3000.
         */
        public final String convert(int firstSelectedRow, int secondSelectedRow, double temp,
                                    int digit, int exponent, int integerDigit) {
            // Same row returns the formatted input, skipping a divide and multiply that could
            // round it.
            if (firstSelectedRow == secondSelectedRow) {
                return FormatUtils.Companion.formatValue(temp, digit, exponent, integerDigit);
            }
            // Divide by the source unit's factor, then multiply by the target unit's factor
            double firstVal = 0.0;
            // A source row outside 0 to 12 matches nothing, so firstVal stays 0.0 and the result
            // is 0.0. Rows 7, 8 and 11 share one factor, as do rows 0, 3 and 9.
            switch (firstSelectedRow) {
                case 0:
                case 3:
                case 9:
                    firstVal = temp / 1;
                    break;
                case 1:
                    firstVal = temp / 1000;
                    break;
                case 2:
                    firstVal = temp / 1000000;
                    break;
                case 4:
                    // Written in exponent form, so the factor is 7957747.1546.
                    firstVal = temp / 7.9577471546E06;
                    break;
                case 5:
                    firstVal = temp / 100;
                    break;
                case 6:
                    firstVal = temp / 100000;
                    break;
                case 7:
                case 8:
                case 11:
                    firstVal = temp / 100000000;
                    break;
                case 10:
                    firstVal = temp / 10000;
                    break;
                case 12:
                    firstVal = temp / 483597670318520L;
                    break;
            }

            // A target row with no case returns the base value unchanged.
            double result = firstVal;
            // The same constants as the division switch, row for row; edit both together.
            switch (secondSelectedRow) {
                case 0:
                case 3:
                case 9:
                    result = firstVal * 1;
                    break;
                case 1:
                    result = firstVal * 1000;
                    break;
                case 2:
                    result = firstVal * 1000000;
                    break;
                case 4:
                    result = firstVal * 7.9577471546E06;
                    break;
                case 5:
                    result = firstVal * 100;
                    break;
                case 6:
                    result = firstVal * 100000;
                    break;
                case 7:
                case 8:
                case 11:
                    result = firstVal * 100000000;
                    break;
                case 10:
                    result = firstVal * 10000;
                    break;
                case 12:
                    result = firstVal * 483597670318520L;
                    break;
            }
            // Only positive zero is returned unformatted, as "0.0".
            if (!Double.valueOf(result).equals(0.0))
                return FormatUtils.Companion.formatValue(result, digit, exponent, integerDigit);
            else
                return String.valueOf(result);
        }
    }
}
