/*
 * Converts a number between integer unit codes 0 to 16 and returns it as formatted text. The input
 * is divided by the source factor to reach base code 0, then multiplied by the target factor from
 * a mirrored table. Equal codes are formatted unscaled, and a positive-zero result becomes "0.0".
 * Conversion runs through the single stateless instance.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TorqueConverter {

    public static final TorqueConverter.Impl instance = new TorqueConverter.Impl(
            null);

    public static final class Impl {

        /**
         * Equal to value × targetFactor ÷ sourceFactor. The digit arguments reach only
         * FormatUtils.
         */
        public final String convert(int fromUnit, int toUnit, double value, int radix, int minDigits, int maxDigits) {
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.format(value, radix, minDigits, maxDigits);
            } else {
                // Convert to the base unit first, then to the target unit.
                double result = 0.0;
                // An unlisted fromUnit leaves result at 0.0, so the method returns "0.0".
                switch (fromUnit) {
                    case 0:
                        result = value / (double) 1;
                        break;
                    case 1:
                        // Example: 250 from code 1 gives 250 ÷ 100 = 2.5 base units, and sending
                        // that to code 2 gives 2.5 × 1000 = 2500.
                        result = value / (double) 100;
                        break;
                    case 2:
                        result = value / (double) 1000;
                        break;
                    case 3:
                        result = value / 0.001;
                        break;
                    case 4:
                        result = value / (double) 100000;
                        break;
                    case 5:
                        result = value / (double) 10000000;
                        break;
                    case 6:
                        result = value / (double) 100000000;
                        break;
                    case 7:
                        // Codes 7, 8, 9 and 10, 11 and 12 use factors with the same digits, each a
                        // power of ten apart. Converting from code 7 to code 8 therefore
                        // multiplies by 100, and from 8 to 12 by 10,000.
                        result = value / 0.1019716213;
                        break;
                    case 8:
                        result = value / 10.19716213;
                        break;
                    case 9:
                    // Codes 9 and 10 share one factor, so converting between them returns the
                    // input up to rounding.
                    case 10:
                        result = value / 101.9716213;
                        break;
                    case 11:
                        result = value / 10197.16213;
                        break;
                    case 12:
                        result = value / 101971.6213;
                        break;
                    case 13:
                        result = value / 11.800994078;
                        break;
                    case 14:
                        result = value / 141.61192894;
                        break;
                    case 15:
                        result = value / 0.7375621212;
                        break;
                    case 16:
                        result = value / 8.850745454;
                        break;
                }

                // Uses the same code-to-factor pairs as the source switch. A toUnit without a case
                // leaves the base-unit value unscaled.
                switch (toUnit) {
                    case 0:
                        result *= (double) 1;
                        break;
                    case 1:
                        result *= (double) 100;
                        break;
                    case 2:
                        result *= (double) 1000;
                        break;
                    case 3:
                        result *= 0.001;
                        break;
                    case 4:
                        result *= (double) 100000;
                        break;
                    case 5:
                        result *= (double) 10000000;
                        break;
                    case 6:
                        result *= (double) 100000000;
                        break;
                    case 7:
                        result *= 0.1019716213;
                        break;
                    case 8:
                        result *= 10.19716213;
                        break;
                    case 9:
                    case 10:
                        result *= 101.9716213;
                        break;
                    case 11:
                        result *= 10197.16213;
                        break;
                    case 12:
                        result *= 101971.6213;
                        break;
                    case 13:
                        result *= 11.800994078;
                        break;
                    case 14:
                        result *= 141.61192894;
                        break;
                    case 15:
                        result *= 0.7375621212;
                        break;
                    case 16:
                        result *= 8.850745454;
                        break;
                }

                // Double.equals matches positive zero only, which is returned as "0.0". Other
                // values, including -0.0 and NaN, are formatted.
                if (Double.valueOf(result).equals(0.0)) {
                    return String.valueOf(result);
                } else {
                    return FormatUtils.Companion.format(result, radix, minDigits, maxDigits);
                }
            }
        }

        /**
         * The marker argument is ignored. instance is built by passing null here.
         */
        public Impl(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Impl() {
        }
    }
}
