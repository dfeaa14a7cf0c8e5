/*
 * Converts an electric-charge value between two rows of a unit list and returns display text. The
 * input is divided by the source row's factor to reach the base unit shared by rows 0 and 14
 * (factor 1), then multiplied by the target row's factor and formatted by
 * FormatUtils.Companion.formatValue. Callers use the static converter field; the method keeps no
 * state.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ElectricChargeConverter {

    /**
     * Created once with a null marker, which the public constructor ignores.
     */
    public static final Converter converter = new Converter(null);

    public static final class Converter {
        private Converter() {
        }

        public Converter(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Worked case: row 2 (factor 0.001) to row 3 (factor 1000) with temp 5 gives 5 / 0.001 =
         * 5000, then 5000 * 1000 = 5,000,000.
         */
        public final String convert(int firstSelectedRow, int secondSelectedRow, double temp,
                                    int digit, int exponent, int integerDigit) {
            // Identical rows return the formatted input without arithmetic, so the value is not
            // rounded by a divide and multiply.
            if (firstSelectedRow == secondSelectedRow) {
                return FormatUtils.Companion.formatValue(temp, digit, exponent, integerDigit);
            }
            // Divide by the source unit's factor, then multiply by the target unit's factor
            double firstVal = 0.0;
            // A source row outside 0 to 16 matches nothing and leaves firstVal at 0.0, giving a
            // 0.0 result. Rows 7 and 8, and rows 9, 10 and 11, share factors, so conversions
            // inside each group return the input, apart from rounding.
            switch (firstSelectedRow) {
                case 0:
                case 14:
                    firstVal = temp / 1;
                    break;
                case 1:
                    firstVal = temp / 0.000001;
                    break;
                case 2:
                    firstVal = temp / 0.001;
                    break;
                case 3:
                    firstVal = temp / 1000;
                    break;
                case 4:
                    firstVal = temp / 1000000;
                    break;
                case 5:
                    firstVal = temp / 1000000000;
                    break;
                case 6:
                    firstVal = temp / 1000000000000L;
                    break;
                case 7:
                case 8:
                    firstVal = temp / 0.1;
                    break;
                case 9:
                case 10:
                case 11:
                    firstVal = temp / 2997924580L;
                    break;
                case 12:
                    firstVal = temp / 0.0002777778;
                    break;
                case 13:
                    firstVal = temp / 0.0166666667;
                    break;
                case 15:
                    firstVal = temp / 0.0000103643;
                    break;
                case 16:
                    // This long is above 2^53, so widening it to double for the division can round
                    // it to the nearest representable value.
                    firstVal = temp / 6241506363094001000L;
                    break;
            }

            // A target row with no case returns the base value unchanged.
            double result = firstVal;
            // The factors mirror the division switch exactly; both sides must change together for
            // round trips to stay consistent.
            switch (secondSelectedRow) {
                case 0:
                case 14:
                    result = firstVal * 1;
                    break;
                case 1:
                    result = firstVal * 0.000001;
                    break;
                case 2:
                    result = firstVal * 0.001;
                    break;
                case 3:
                    result = firstVal * 1000;
                    break;
                case 4:
                    result = firstVal * 1000000;
                    break;
                case 5:
                    result = firstVal * 1000000000;
                    break;
                case 6:
                    result = firstVal * 1000000000000L;
                    break;
                case 7:
                case 8:
                    result = firstVal * 0.1;
                    break;
                case 9:
                case 10:
                case 11:
                    result = firstVal * 2997924580L;
                    break;
                case 12:
                    result = firstVal * 0.0002777778;
                    break;
                case 13:
                    result = firstVal * 0.0166666667;
                    break;
                case 15:
                    result = firstVal * 0.0000103643;
                    break;
                case 16:
                    result = firstVal * 6241506363094001000L;
                    break;
            }
            // Only positive zero skips formatValue and is returned as "0.0".
            if (!Double.valueOf(result).equals(0.0))
                return FormatUtils.Companion.formatValue(result, digit, exponent, integerDigit);
            else
                return String.valueOf(result);
        }
    }
}
