/*
 * Converts a number between integer unit codes 0 to 4 and returns it as formatted text, by
 * dividing by the source factor to reach the base code 0 and then multiplying by the target
 * factor. Equal codes are formatted unscaled, and a positive-zero result becomes "0.0".
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HeatDensityConverter {

    public static final HeatDensityConverter.Impl instance = new HeatDensityConverter.Impl(
            null);

    public static final class Impl {

        public final String convert(int fromUnit, int toUnit, double value, int radix, int minDigits, int maxDigits) {
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.format(value, radix, minDigits, maxDigits);
            } else {
                // Convert to the base unit first, then to the target unit.
                double result = 0.0;
                // Codes 1 and 2 share one factor. A code outside 0 to 4 matches no case and leaves
                // result at 0.0. Example: value 0.0000239006 from code 1 gives 1 base unit.
                switch (fromUnit) {
                    case 0:
                        result = value / (double) 1;
                        break;
                    case 1:
                    case 2:
                        result = value / 0.0000239006;
                        break;
                    case 3:
                        result = value / 0.0000880551;
                        break;
                    case 4:
                        result = value / 0.000088114;
                }

                switch (toUnit) {
                    case 0:
                        result *= (double) 1;
                        break;
                    case 1:
                    case 2:
                        result *= 0.0000239006;
                        break;
                    case 3:
                        result *= 0.0000880551;
                        break;
                    case 4:
                        result *= 0.000088114;
                }

                // Double.equals matches only positive zero, so -0.0 and NaN are passed to
                // FormatUtils.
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
