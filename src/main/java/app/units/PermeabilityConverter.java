/*
 * Converts a value between unit indices 0 to 4 and formats it with
 * FormatUtils.Companion.formatNumber. Index 0 has factor 1, and each other index has its own large
 * factor. The input is divided by the source factor and multiplied by the target factor. Equal
 * indices format the input without arithmetic.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PermeabilityConverter {
    public static final Converter INSTANCE = new Converter(null);

    public static final class Converter {
        /**
         * Ignores the marker and delegates to the private constructor; INSTANCE passes null.
         */
        public Converter(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Converter() {
        }

        /**
         * Example: 2 from index 0 to index 1 gives base 2, then 2 * 17478392337.0 = 34956784674.
         * Going back from index 1 to index 0 divides by that same factor. An out-of-range
         * fromIndex gives a base of 0.0, and an out-of-range toIndex returns the base value.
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
                    baseValue = value / 17478392337.0d;
                    break;
                case 2:
                    baseValue = value / 17405682955.0d;
                    break;
                case 3:
                    baseValue = value / 688127055780.0d;
                    break;
                case 4:
                    baseValue = value / 685264752037.0d;
                    break;
            }
            double result = baseValue;
            switch (toIndex) {
                case 0:
                    result = baseValue * 1;
                    break;
                case 1:
                    result = baseValue * 17478392337.0d;
                    break;
                case 2:
                    result = baseValue * 17405682955.0d;
                    break;
                case 3:
                    result = baseValue * 688127055780.0d;
                    break;
                case 4:
                    result = baseValue * 685264752037.0d;
                    break;
            }
            // Positive zero comes back as the plain string "0.0". A result of -0.0 fails
            // Double.equals and is formatted.
            if (Double.valueOf(result).equals(0.0)) {
                return String.valueOf(result);
            }
            return FormatUtils.Companion.formatNumber(result, precision, format, maxDigits);
        }
    }
}
