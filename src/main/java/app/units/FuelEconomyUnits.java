/*
 * Converts a numeric value between unit codes and returns it as text, going through code 0 as the
 * base. The first switch in convert brings the input to the base, and the second takes it to the
 * target with the same constants. The stateless Converter is reached through the static field set
 * at class initialization.
 */
package app.units;

public abstract class FuelEconomyUnits {
    public static final FuelEconomyUnits.Converter converter;

    public static final class Converter {
        // Converts through a common base unit; cases 11 to 14 are reciprocal to it.
        public final String convert(
                int from,
                int to,
                double value,
                int commaPosition,
                int maxInteger,
                int maxFractional
        ) {
            // Equal codes return the input formatted without touching either switch, even for an
            // unlisted code or a zero input.
            if (from == to) return FormatUtils.Companion.format(value, commaPosition, maxInteger, maxFractional);

            var result = 0.0;
            switch (from) {
                case 0:
                    result = value / 1;
                    break;
                // Codes 1 and 3 share 0.001, so converting between them returns the input; a zero
                // there is printed as "0.0" by the final check instead of being formatted.
                case 1:
                case 3:
                    result = value / 0.001;
                    break;
                case 2:
                    result = value / 1e-06;
                    break;
                case 4:
                    result = value / 0.0002388459;
                    break;
                case 5:
                    result = value / 2.388458966e-07;
                    break;
                case 6:
                    result = value / 2.683919173e-10;
                    break;
                case 7:
                    result = value / 4.30886189e-11;
                    break;
                case 8:
                    result = value / 2.68392e-05;
                    break;
                case 9:
                    result = value / 2.68572e-05;
                    break;
                case 10:
                    result = value / 1.49107e-05;
                    break;
                case 11:
                    result = 1 / value;
                    break;
                // Example: value 4 gives 1000 / 4 = 250 in base units; target case 12 then gives
                // 1000 / 250 = 4 again. A zero input divides to Infinity.
                case 12:
                    result = 1000 / value;
                    break;
                case 13:
                    result = 7.0917503587E8 / value;
                    break;
                case 14:
                    result = 6.9947357146E8 / value;
                    break;
            }

            // A source code not listed above leaves result at 0.0, and a target code not listed
            // here leaves it in base units; a reciprocal target turns a zero base into Infinity.
            switch (to) {
                case 0:
                    result = result * 1;
                    break;
                case 1:
                case 3:
                    result = result * 0.001;
                    break;
                case 2:
                    result = result * 1e-06;
                    break;
                case 4:
                    result = result * 0.0002388459;
                    break;
                case 5:
                    result = result * 2.388458966e-07;
                    break;
                case 6:
                    result = result * 2.683919173e-10;
                    break;
                case 7:
                    result = result * 4.30886189e-11;
                    break;
                case 8:
                    result = result * 2.68392e-05;
                    break;
                case 9:
                    result = result * 2.68572e-05;
                    break;
                case 10:
                    result = result * 1.49107e-05;
                    break;
                case 11:
                    result = 1 / result;
                    break;
                case 12:
                    result = 1000 / result;
                    break;
                case 13:
                    result = 7.0917503587E8 / result;
                    break;
                case 14:
                    result = 6.9947357146E8 / result;
                    break;
            }

            // Only positive zero matches Double.equals(0.0); negative zero, Infinity and NaN go to
            // the formatter.
            return Double.valueOf(result).equals(0.0) ? String.valueOf(result) : FormatUtils.Companion.format(result, commaPosition, maxInteger, maxFractional);
        }

        private Converter() {
        }
    }

    static {
        converter = new Converter();
    }
}
