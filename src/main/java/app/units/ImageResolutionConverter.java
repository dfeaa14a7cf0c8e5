/*
 * Converts a value between image resolution unit codes 0 to 3 and formats the result. It divides
 * by the source code's factor and multiplies by the target's, with code 0 as the factor-1
 * reference. Codes 2 and 3 share one factor, so between them the number is kept up to rounding;
 * from code 1 to code 0, 5 becomes 5 / 0.001, about 5000.
 */
package app.units;

public abstract class ImageResolutionConverter {
    public static final Converter CONVERTER = new Converter();

    public static final class Converter {
        private Converter() {
        }

        // Converts by dividing by the source unit's factor, then multiplying by the target unit's factor.
        public final String convert(int fromUnit, int toUnit, double value, int sigDigits, int intMin, int intMax) {
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.format(value, sigDigits, intMin, intMax);
            }
            double result = 0.0;
            switch (fromUnit) {
                case 0:
                    result = value / 1;
                    break;
                case 1:
                    result = value / 0.001;
                    break;
                case 2:
                case 3:
                    result = value / 0.0254;
                    break;
            }
            double converted = result;
            switch (toUnit) {
                case 0:
                    converted = result * 1;
                    break;
                case 1:
                    converted = result * 0.001;
                    break;
                case 2:
                case 3:
                    converted = result * 0.0254;
                    break;
            }
            // A positive zero, including the result for any input with an unknown source code, is
            // returned as "0.0" instead of being formatted.
            if (Double.valueOf(converted).equals(0.0)) {
                return String.valueOf(converted);
            }
            return FormatUtils.Companion.format(converted, sigDigits, intMin, intMax);
        }
    }
}
