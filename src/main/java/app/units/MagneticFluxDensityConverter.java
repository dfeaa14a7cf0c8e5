/*
 * Converts a magnetic-flux-density value between two rows of a unit list and returns display text.
 * It divides by the source row's factor, multiplies by the target row's factor, and formats the
 * result with FormatUtils.Companion.formatValue. Callers go through the static converter field.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MagneticFluxDensityConverter {

    public static final Converter converter = new Converter(null);

    public static final class Converter {
        private Converter() {
        }

        public Converter(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Worked case: row 2 (factor 0.0001) to row 5 (factor 10000) with temp 1 gives 1 / 0.0001
         * = 10000, then 10000 * 10000 = 100000000.
         */
        public final String convert(int firstSelectedRow, int secondSelectedRow, double temp,
                                    int digit, int exponent, int integerDigit) {
            if (firstSelectedRow == secondSelectedRow) {
                return FormatUtils.Companion.formatValue(temp, digit, exponent, integerDigit);
            }
            // Divide by the source unit's factor, then multiply by the target unit's factor
            double firstVal = 0.0;
            // Rows 0, 1 and 4 share factor 1, rows 5, 7 and 8 share 10000, and rows 6 and 9 share
            // 64516. A row outside 0 to 10 leaves firstVal at 0.0.
            switch (firstSelectedRow) {
                case 0:
                case 1:
                case 4:
                    firstVal = temp / 1;
                    break;
                case 2:
                    firstVal = temp / 0.0001;
                    break;
                case 3:
                    firstVal = temp / 0.00064516;
                    break;
                case 5:
                case 7:
                case 8:
                    firstVal = temp / 10000;
                    break;
                case 6:
                case 9:
                    firstVal = temp / 64516;
                    break;
                case 10:
                    firstVal = temp / 1000000000;
                    break;
            }

            // An unmatched target row returns the base value; the cases mirror the division switch
            // and must be kept in step with it.
            double result = firstVal;
            switch (secondSelectedRow) {
                case 0:
                case 1:
                case 4:
                    result = firstVal * 1;
                    break;
                case 2:
                    result = firstVal * 0.0001;
                    break;
                case 3:
                    result = firstVal * 0.00064516;
                    break;
                case 5:
                case 7:
                case 8:
                    result = firstVal * 10000;
                    break;
                case 6:
                case 9:
                    result = firstVal * 64516;
                    break;
                case 10:
                    result = firstVal * 1000000000;
                    break;
            }

            // Positive zero is returned as "0.0" without formatting; anything else goes through
            // formatValue.
            if (!Double.valueOf(result).equals(0.0))
                return FormatUtils.Companion.formatValue(result, digit, exponent, integerDigit);
            else
                return String.valueOf(result);
        }
    }
}
