/*
 * Converts a value between unit indices 0 to 9 and formats the result with
 * FormatUtils.Companion.formatNumber. The input is divided by the source index's factor to get a
 * base value, which is then multiplied by the target index's factor. Equal indices format the
 * input unchanged, with no arithmetic. The static INSTANCE holds the only Converter created here.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ElectricCurrentConverter {
    public static final Converter INSTANCE = new Converter(null);

    public static final class Converter {
        /**
         * Ignores the marker argument and delegates to the private constructor; INSTANCE passes
         * null.
         */
        public Converter(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Converter() {
        }

        /**
         * Example: 5000 from index 2 to index 0 gives 5000 / 1000 = 5, then 5 * 1 = 5. Indices 3,
         * 4, 5 and 8 share the factor 0.1, and 6, 7 and 9 share 2.9979245368E9, so a pair within
         * one group returns the input up to rounding.
         */
        public final String convert(int fromIndex, int toIndex, double value, int precision, int format, int maxDigits) {
            if (fromIndex == toIndex) {
                return FormatUtils.Companion.formatNumber(value, precision, format, maxDigits);
            }
            // Convert to the base unit first, then from the base unit to the target unit.
            double baseValue = 0.0;
            switch (fromIndex) {
                case 0:
                    baseValue = value / 1;
                    break;
                case 1:
                    baseValue = value / 1.0E-3;
                    break;
                case 2:
                    baseValue = value / 1000;
                    break;
                case 3:
                case 4:
                case 5:
                case 8:
                    baseValue = value / 0.1;
                    break;
                case 6:
                case 7:
                case 9:
                    baseValue = value / 2.9979245368E9;
                    break;
            }
            // If toIndex is outside 0 to 9, no case matches and the base value is returned as the
            // result.
            double result = baseValue;
            switch (toIndex) {
                case 0:
                    result = baseValue * 1;
                    break;
                case 1:
                    result = baseValue * 1.0E-3;
                    break;
                case 2:
                    result = baseValue * 1000;
                    break;
                case 3:
                case 4:
                case 5:
                case 8:
                    result = baseValue * 0.1;
                    break;
                case 6:
                case 7:
                case 9:
                    result = baseValue * 2.9979245368E9;
                    break;
            }
            // Only positive zero matches here. It is returned unformatted as "0.0", which is also
            // what any unknown fromIndex produces.
            if (Double.valueOf(result).equals(0.0)) {
                return String.valueOf(result);
            }
            return FormatUtils.Companion.formatNumber(result, precision, format, maxDigits);
        }
    }
}
