/*
 * Converts a value between solution concentration unit codes 0 to 10 and returns the formatted
 * text. Each call divides the input by the source code's factor, giving the amount in the unit of
 * code 0 (factor 1), then multiplies by the target code's factor. Its factor table and results
 * match MassConcentrationConverter's case for case.
 */
package app.units;

public abstract class SolutionConcentrationConverter {
    /**
     * The only instance, because the nested constructor is private; it keeps no state between
     * calls.
     */
    public static final Converter CONVERTER = new Converter();

    public static final class Converter {
        private Converter() {
        }

        // Converts by dividing by the source unit's factor, then multiplying by the target unit's factor.
        public final String convert(int fromUnit, int toUnit, double value, int sigDigits, int intMin, int intMax) {
            // With equal codes the input is formatted directly, so no rounding from dividing and
            // multiplying by the same factor is added.
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.format(value, sigDigits, intMin, intMax);
            }
            // A fromUnit above 10 or below 0 leaves this at 0.0, which the final check returns as
            // "0.0".
            double result = 0.0;
            // Example: 3000000 from code 2 becomes 3000000 / 1000000 = 3.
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
            // Continuing, target code 1 gives 3 * 1000 = 3000; a toUnit with no case keeps the
            // reference-unit value 3.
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
            // Only a positive zero, compared bitwise by Double.equals, skips the formatter, so the
            // caller's three int settings have no effect on it.
            if (Double.valueOf(converted).equals(0.0)) {
                return String.valueOf(converted);
            }
            return FormatUtils.Companion.format(converted, sigDigits, intMin, intMax);
        }
    }
}
