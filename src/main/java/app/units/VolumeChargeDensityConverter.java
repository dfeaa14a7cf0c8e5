/*
 * Converts a number between integer unit codes 0 to 5 and returns it as formatted text. The input
 * is divided by the source factor to reach base code 0, multiplied by the target factor, and
 * formatted unless the result is positive zero, which becomes "0.0".
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class VolumeChargeDensityConverter {

    public static final VolumeChargeDensityConverter.Impl instance = new VolumeChargeDensityConverter.Impl(
            null);

    public static final class Impl {

        public final String convert(int fromUnit, int toUnit, double value, int radix, int minDigits, int maxDigits) {
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.format(value, radix, minDigits, maxDigits);
            } else {
                // Convert to the base unit first, then to the target unit.
                double result = 0.0;
                // An unlisted fromUnit leaves result at 0.0. Example: 3 from code 4 gives 3 ÷
                // 0.0000001 = 3e7 base units, and sending that to code 1 gives 3e7 × 0.000001 =
                // 30.
                switch (fromUnit) {
                    case 0:
                        result = value / (double) 1;
                        break;
                    case 1:
                        result = value / 0.000001;
                        break;
                    case 2:
                        result = value / 0.0000163871;
                        break;
                    case 3:
                        result = value / 0.1;
                        break;
                    case 4:
                        result = value / 0.0000001;
                        break;
                    case 5:
                        // This factor is a tenth of code 2's factor, so 10 from code 2 comes out
                        // as about 1 at code 5.
                        result = value / 0.000001638700;
                }

                // Uses the same factors as the source switch. A toUnit without a case returns the
                // base-unit value.
                switch (toUnit) {
                    case 0:
                        result *= (double) 1;
                        break;
                    case 1:
                        result *= 0.000001;
                        break;
                    case 2:
                        result *= 0.0000163871;
                        break;
                    case 3:
                        result *= 0.1;
                        break;
                    case 4:
                        result *= 0.0000001;
                        break;
                    case 5:
                        result *= 0.000001638700;
                }

                // Only positive zero passes Double.equals here, so -0.0 is formatted.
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
