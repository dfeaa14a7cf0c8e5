/*
 * Converts a numeric value between six listed unit codes by scaling through base code 0 and
 * returns it as text. There are no reciprocal codes, so a zero input stays zero. The single
 * Converter in the static field holds no state.
 */
package app.units;

public abstract class SurfaceChargeDensityConverter {
    public static final Converter converter;

    public static final class Converter {
        // Converts through a common base unit: divide by the source factor, multiply by the target factor.
        public final String convert(
                int from, 
                int to, 
                double value, 
                int commaPosition, 
                int maxInteger, 
                int maxFractional
        ) {
            if (from == to)
                return FormatUtils.Companion.format(value, commaPosition, maxInteger, maxFractional);

            var result = 0.0;

            // A source code not listed leaves result at 0.0, so the output is "0.0" for any other
            // target code.
            switch (from) {
                case 0:
                    result = value / 1;
                    break;
                case 1:
                    result = value / 0.0001;
                    break;
                // Example: value 0.00064516 gives 0.00064516 / 0.00064516 = 1 in base units;
                // target code 1 then gives 1 * 0.0001 = 0.0001.
                case 2:
                    result = value / 0.00064516;
                    break;
                case 3:
                    result = value / 0.1;
                    break;
                case 4:
                    result = value / 1e-05;
                    break;
                case 5:
                    result = value / 6.4516e-05;
                    break;
            }

            // A target code not listed leaves result in base units.
            switch (to) {
                case 0:
                    result = result * 1;
                    break;
                case 1:
                    result = result * 0.0001;
                    break;
                case 2:
                    result = result * 0.00064516;
                    break;
                case 3:
                    result = result * 0.1;
                    break;
                case 4:
                    result = result * 1e-05;
                    break;
                case 5:
                    result = result * 6.4516e-05;
                    break;
            }

            // Positive zero is printed raw as "0.0"; negative zero fails Double.equals and goes to
            // the formatter.
            if (Double.valueOf(result).equals(0.0)) return String.valueOf(result);

            return FormatUtils.Companion.format(
                    result,
                    commaPosition,
                    maxInteger,
                    maxFractional
            );
        }

        private Converter() {
        }
    }

    static {
        converter = new Converter();
    }
}
