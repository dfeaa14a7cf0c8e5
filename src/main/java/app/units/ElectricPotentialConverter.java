/*
 * Converts a value between electric potential unit codes 0 to 5 and returns it formatted: it
 * divides by the source code's factor to reach the reference unit and multiplies by the target's
 * factor. The codes come in pairs with equal factors (0 and 1, 2 and 3, 4 and 5). A conversion
 * inside a pair keeps the number up to rounding, and one across pairs scales it; for example, 3
 * from code 0 to code 2 gives 300000000.
 */
package app.units;

public abstract class ElectricPotentialConverter {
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
                case 1:
                    result = value / 1;
                    break;
                case 2:
                case 3:
                    result = value / 100000000;
                    break;
                case 4:
                case 5:
                    result = value / 0.0033356405;
                    break;
            }
            double converted = result;
            switch (toUnit) {
                case 0:
                case 1:
                    converted = result * 1;
                    break;
                case 2:
                case 3:
                    converted = result * 100000000;
                    break;
                case 4:
                case 5:
                    converted = result * 0.0033356405;
                    break;
            }
            // Only a positive zero, such as the result for an unknown source code, bypasses the
            // formatter and comes back as "0.0".
            if (Double.valueOf(converted).equals(0.0)) {
                return String.valueOf(converted);
            }
            return FormatUtils.Companion.format(converted, sigDigits, intMin, intMax);
        }
    }
}
