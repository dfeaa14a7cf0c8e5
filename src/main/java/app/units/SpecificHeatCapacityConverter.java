/*
 * Converts a number between integer unit codes 0 to 19 and returns it as formatted text. The value
 * is divided by the source code's factor to reach the base unit, where codes 0 and 1 have factor
 * 1. It is then multiplied by the target code's factor and formatted with FormatUtils unless it is
 * positive zero.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SpecificHeatCapacityConverter {

    public static final SpecificHeatCapacityConverter.Impl instance = new SpecificHeatCapacityConverter.Impl(
            null);

    public static final class Impl {

        public final String convert(int fromUnit, int toUnit, double value, int radix, int minDigits, int maxDigits) {
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.format(value, radix, minDigits, maxDigits);
            } else {
                // Convert to the base unit first, then to the target unit.
                double result = 0.0;
                // Many codes share a factor: three share 0.001, seven share 0.0002388459, and five
                // share 0.0002390057. Converting within any one group returns the input up to
                // rounding. An unlisted fromUnit leaves result at 0.0, giving "0.0".
                switch (fromUnit) {
                    case 0:
                    case 1:
                        result = value / (double) 1;
                        break;
                    case 12:
                        result = value / 0.1019716213;
                        break;
                    case 13:
                        result = value / 0.1858625352;
                        break;
                    case 2:
                    case 3:
                    case 4:
                        // Example: a value of 5 from code 2 gives 5 ÷ 0.001 = 5000 base units,
                        // which is also the answer when the target is code 0 or 1.
                        result = value / 0.001;
                        break;
                    case 5:
                    case 6:
                    case 8:
                    case 10:
                    case 14:
                    case 16:
                    case 19:
                        result = value / 0.0002388459;
                        break;
                    case 7:
                    case 9:
                    case 11:
                    case 15:
                    case 17:
                        result = value / 0.0002390057;
                        break;
                    case 18:
                        result = value / 0.0004299226;
                }

                // Uses the same code-to-factor pairs as the switch above. A toUnit without a case
                // returns the base-unit value, unscaled.
                switch (toUnit) {
                    case 0:
                    case 1:
                        result *= (double) 1;
                        break;
                    case 12:
                        // Example: 1000 base units sent to code 12 become 101.9716213.
                        result *= 0.1019716213;
                        break;
                    case 13:
                        result *= 0.1858625352;
                        break;
                    case 2:
                    case 3:
                    case 4:
                        result *= 0.001;
                        break;
                    case 5:
                    case 6:
                    case 8:
                    case 10:
                    case 14:
                    case 16:
                    case 19:
                        result *= 0.0002388459;
                        break;
                    case 7:
                    case 9:
                    case 11:
                    case 15:
                    case 17:
                        result *= 0.0002390057;
                        break;
                    case 18:
                        result *= 0.0004299226;
                }

                // Positive zero is returned as "0.0" without formatting. Every other value,
                // including -0.0, is formatted.
                if (Double.valueOf(result).equals(0.0)) {
                    return String.valueOf(result);
                } else {
                    return FormatUtils.Companion.format(result, radix, minDigits, maxDigits);
                }
            }
        }

        public Impl(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Impl() {
        }
    }
}
