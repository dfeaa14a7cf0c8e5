/*
 * Converts a value between unit indices 0 to 11 and returns it as a string formatted by
 * FormatUtils.Companion.formatNumber. Each index has a factor: the input is divided by the source
 * factor to get a base value, and that value is multiplied by the target factor. Equal indices
 * skip the arithmetic and format the input as given. The static INSTANCE holds the one Converter
 * created here.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ElectricConductanceConverter {
    public static final Converter INSTANCE = new Converter(null);

    public static final class Converter {
        /**
         * Ignores its marker argument and only delegates to the private constructor; INSTANCE
         * calls it with null.
         */
        public Converter(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Converter() {
        }

        /**
         * Example: 5 from index 1 to index 2 gives 5 / 1.0E-3 = 5000, then 5000 * 1.0E-6 = 0.005.
         * Indices 1, 4 and 10 share a factor, as do 2, 5 and 11, and 3 and 6, so a pair inside one
         * group returns the input up to rounding.
         */
        public final String convert(int fromIndex, int toIndex, double value, int precision, int format, int maxDigits) {
            if (fromIndex == toIndex) {
                return FormatUtils.Companion.formatNumber(value, precision, format, maxDigits);
            }
            // Convert to the base unit first, then from the base unit to the target unit.
            double baseValue = 0.0;
            switch (fromIndex) {
                case 0:
                case 9:
                    baseValue = value / 1;
                    break;
                case 1:
                case 4:
                case 10:
                    baseValue = value / 1.0E-3;
                    break;
                case 2:
                case 5:
                case 11:
                    baseValue = value / 1.0E-6;
                    break;
                case 3:
                case 6:
                    baseValue = value / 1.0E-9;
                    break;
                case 7:
                    baseValue = value / 1.0E-12;
                    break;
                case 8:
                    baseValue = value / 1000;
                    break;
            }
            // A fromIndex outside 0 to 11 leaves baseValue at 0.0. A toIndex outside that range
            // leaves result equal to baseValue.
            double result = baseValue;
            switch (toIndex) {
                case 0:
                case 9:
                    result = baseValue * 1;
                    break;
                case 1:
                case 4:
                case 10:
                    result = baseValue * 1.0E-3;
                    break;
                case 2:
                case 5:
                case 11:
                    result = baseValue * 1.0E-6;
                    break;
                case 3:
                case 6:
                    result = baseValue * 1.0E-9;
                    break;
                case 7:
                    result = baseValue * 1.0E-12;
                    break;
                case 8:
                    result = baseValue * 1000;
                    break;
            }
            // Double.equals compares bit patterns, so only positive zero is returned as the raw
            // "0.0". A result of -0.0 still goes through formatNumber.
            if (Double.valueOf(result).equals(0.0)) {
                return String.valueOf(result);
            }
            return FormatUtils.Companion.formatNumber(result, precision, format, maxDigits);
        }
    }
}
