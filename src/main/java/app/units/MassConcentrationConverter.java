/*
 * Converts a value between mass concentration unit codes 0 to 10 and returns it as formatted text.
 * Code 0 has factor 1 and serves as the reference unit. Each call divides by the source code's
 * factor, then multiplies by the target code's factor, and each code here has a distinct factor.
 * The single CONVERTER instance carries no fields, so the method depends only on its arguments.
 */
package app.units;

public abstract class MassConcentrationConverter {
    public static final Converter CONVERTER = new Converter();

    public static final class Converter {
        private Converter() {
        }

        // Converts by dividing by the source unit's factor, then multiplying by the target unit's factor.
        public final String convert(int fromUnit, int toUnit, double value, int sigDigits, int intMin, int intMax) {
            // When source and target are the same, the raw input is formatted, so a 0 input
            // reaches the formatter here even though a computed zero later does not.
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.format(value, sigDigits, intMin, intMax);
            }
            // If fromUnit is outside 0..10, no case matches and result stays 0.0, which ends up as
            // the string "0.0".
            double result = 0.0;
            // Example: 5000 from code 1 becomes 5000 / 1000 = 5 in the reference unit.
            switch (fromUnit) {
                case 0:
                    result = value / 1;
                    break;
                case 1:
                    result = value / 1000;
                    break;
                case 2:
                    result = value / 1000000;
                    break;
                case 3:
                    result = value / 1.001142303E06;
                    break;
                case 4:
                    result = value / 58417.8306;
                    break;
                case 5:
                    result = value / 70156.88929;
                    break;
                case 6:
                    result = value / 8.345404374;
                    break;
                case 7:
                    result = value / 10.02241276;
                    break;
                case 8:
                    result = value / 8.345404374E06;
                    break;
                case 9:
                    result = value / 1.002241276E07;
                    break;
                case 10:
                    result = value / 62.42796;
                    break;
            }
            double converted = result;
            // Continuing the example, target code 2 gives 5 * 1000000 = 5000000; an unmatched
            // target leaves the reference value 5.
            switch (toUnit) {
                case 0:
                    converted = result * 1;
                    break;
                case 1:
                    converted = result * 1000;
                    break;
                case 2:
                    converted = result * 1000000;
                    break;
                case 3:
                    converted = result * 1.001142303E06;
                    break;
                case 4:
                    converted = result * 58417.8306;
                    break;
                case 5:
                    converted = result * 70156.88929;
                    break;
                case 6:
                    converted = result * 8.345404374;
                    break;
                case 7:
                    converted = result * 10.02241276;
                    break;
                case 8:
                    converted = result * 8.345404374E06;
                    break;
                case 9:
                    converted = result * 1.002241276E07;
                    break;
                case 10:
                    converted = result * 62.42796;
                    break;
            }
            if (Double.valueOf(converted).equals(0.0)) {
                return String.valueOf(converted);
            }
            // Every other result goes to the shared formatter along with the caller's three int
            // arguments.
            return FormatUtils.Companion.format(converted, sigDigits, intMin, intMax);
        }
    }
}
