/*
 * Converts a value between electric resistivity unit codes 0 to 7 and returns it as text. The
 * first switch divides by the source code's factor to reach the unit of code 0, whose factor is 1,
 * and the second multiplies by the target code's factor. CONVERTER is the single instance, because
 * the nested constructor is private, and it holds no state.
 */
package app.units;

public abstract class ElectricResistivityConverter {
    public static final Converter CONVERTER = new Converter();

    public static final class Converter {
        private Converter() {
        }

        // Converts by dividing by the source unit's factor, then multiplying by the target unit's factor.
        public final String convert(int fromUnit, int toUnit, double value, int sigDigits, int intMin, int intMax) {
            // Matching codes format the input directly, which avoids a round trip through the
            // factors.
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.format(value, sigDigits, intMin, intMax);
            }
            // An unknown source code matches no case below and leaves 0.0, so the method then
            // returns "0.0".
            double result = 0.0;
            switch (fromUnit) {
                case 0:
                    result = value / 1;
                    break;
                case 1:
                    result = value / 100;
                    break;
                case 2:
                    result = value / 39.37007874;
                    break;
                case 3:
                    result = value / 100000000;
                    break;
                case 4:
                    result = value / 3.937007874E07;
                    break;
                case 5:
                    result = value / 100000000000L;
                    break;
                case 6:
                    // This factor is parsed from its decimal string on every call that reaches
                    // this case; the resulting double is then used like the literals in the other
                    // cases.
                    result = value / Double.parseDouble("1.112653456E-10");
                    break;
                case 7:
                    result = value / 6.015304934E08;
                    break;
            }
            double converted = result;
            // Example: 200000000 from code 3 becomes 2, and target code 5 then gives 2 *
            // 100000000000 = 200000000000.
            switch (toUnit) {
                case 0:
                    converted = result * 1;
                    break;
                case 1:
                    converted = result * 100;
                    break;
                case 2:
                    converted = result * 39.37007874;
                    break;
                case 3:
                    converted = result * 100000000;
                    break;
                case 4:
                    converted = result * 3.937007874E07;
                    break;
                case 5:
                    converted = result * 100000000000L;
                    break;
                case 6:
                    converted = result * Double.parseDouble("1.112653456E-10");
                    break;
                case 7:
                    converted = result * 6.015304934E08;
                    break;
            }
            if (Double.valueOf(converted).equals(0.0)) {
                return String.valueOf(converted);
            }
            return FormatUtils.Companion.format(converted, sigDigits, intMin, intMax);
        }
    }
}
