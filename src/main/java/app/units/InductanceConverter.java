/*
 * Converts a value between inductance unit codes 0 to 9 and returns the formatted result, routing
 * through the unit shared by codes 0, 3 and 4, which all use factor 1. The source factor divides
 * and the target factor multiplies; for example, 3000000000 from code 5 becomes 3, and target code
 * 2 gives 3000000. Several codes share a factor (0, 3 and 4; 5 and 6; 7 and 8), and conversions
 * among them return the input up to rounding.
 */
package app.units;

public abstract class InductanceConverter {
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
                case 3:
                case 4:
                    result = value / 1;
                    break;
                case 1:
                    result = value / 1e-06;
                    break;
                case 2:
                    result = value / 1000000;
                    break;
                case 5:
                case 6:
                    result = value / 1000000000;
                    break;
                case 7:
                    // Parsed from a string on each call that reaches this case. Codes 7 and 8 use
                    // the same value, kept in separate cases here and in the target switch.
                    result = value / Double.parseDouble("1.112650029E-12");
                    break;
                case 8:
                    result = value / Double.parseDouble("1.112650029E-12");
                    break;
                case 9:
                    result = value / 3.87405e-05;
                    break;
            }
            double converted = result;
            switch (toUnit) {
                case 0:
                case 3:
                case 4:
                    converted = result * 1;
                    break;
                case 1:
                    converted = result * 1e-06;
                    break;
                case 2:
                    converted = result * 1000000;
                    break;
                case 5:
                case 6:
                    converted = result * 1000000000;
                    break;
                case 7:
                    converted = result * Double.parseDouble("1.112650029E-12");
                    break;
                case 8:
                    converted = result * Double.parseDouble("1.112650029E-12");
                    break;
                case 9:
                    converted = result * 3.87405e-05;
                    break;
            }
            // Compares with Double.equals, so only positive zero is caught and printed as "0.0";
            // negative zero still goes to the formatter.
            if (Double.valueOf(converted).equals(0.0)) {
                return String.valueOf(converted);
            }
            return FormatUtils.Companion.format(converted, sigDigits, intMin, intMax);
        }
    }
}
