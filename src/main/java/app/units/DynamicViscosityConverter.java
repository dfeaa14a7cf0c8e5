/*
 * Converts a double between dynamic viscosity unit codes and returns it as text, going through one
 * common reference unit. The first switch divides the input by the source code's factor, and the
 * second multiplies that by the target code's factor. Codes 0, 2 and 13 have factor 1, so they are
 * the reference unit. CONVERTER is the only instance created, because the nested constructor is
 * private, and it keeps no fields. All results except a positive zero from a cross-unit call are
 * rendered by FormatUtils.Companion.format, which receives the three int arguments unchanged.
 */
package app.units;

/**
 * Abstract holder whose single shared converter handles dynamic viscosity unit codes 0 to 28.
 */
public abstract class DynamicViscosityConverter {
    public static final Converter CONVERTER = new Converter();

    public static final class Converter {
        /**
         * Private so that CONVERTER stays the only instance; there are no fields to set up.
         */
        private Converter() {
        }

        // Converts by dividing by the source unit's factor, then multiplying by the target unit's factor.
        public final String convert(int fromUnit, int toUnit, double value, int sigDigits, int intMin, int intMax) {
            // Equal codes skip the arithmetic and format the input as given, so no
            // divide-then-multiply rounding is added. This also covers an unknown code, and a zero
            // input goes to format rather than to the "0.0" shortcut below.
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.format(value, sigDigits, intMin, intMax);
            }
            // Starts at 0.0 so that a source code with no case still leaves result assigned, as
            // zero.
            double result = 0.0;
            // Brings value into the reference unit: with source code 3 (factor 1000), 5000 becomes
            // 5000 / 1000 = 5.
            switch (fromUnit) {
                // Codes 0 and 13 share factor 1 with code 2, so a conversion among these three
                // returns the number exactly.
                case 0:
                case 13:
                    result = value / 1;
                    break;
                case 1:
                    result = value / 0.1019716213;
                    break;
                case 2:
                    result = value / 1;
                    break;
                case 3:
                    result = value / 1000;
                    break;
                case 4:
                case 5:
                    result = value / 10;
                    break;
                case 6:
                    result = value / 1e-17;
                    break;
                case 7:
                    result = value / 1e-14;
                    break;
                case 8:
                    result = value / 1e-11;
                    break;
                case 9:
                    result = value / 1e-08;
                    break;
                case 10:
                    result = value / 1e-05;
                    break;
                case 11:
                    result = value / 0.01;
                    break;
                case 12:
                    result = value / 0.1;
                    break;
                case 14:
                    result = value / 100;
                    break;
                case 15:
                    result = value / 1000;
                    break;
                case 16:
                    result = value / 10000;
                    break;
                case 17:
                    result = value / 10000000;
                    break;
                case 18:
                    // The long literal widens exactly to the double 1e10, so this is
                    // floating-point division, not integer division.
                    result = value / 10000000000L;
                    break;
                case 19:
                    result = value / 10000000000000L;
                    break;
                case 20:
                    result = value / 10000000000000000L;
                    break;
                case 21:
                    result = value / 1e19;
                    break;
                case 22:
                    result = value / 0.0001450377;
                    break;
                // Codes 23 and 26 divide by the same factor, as do 24 and 27. The target switch
                // merges each pair, so a conversion within a pair gives back the input up to
                // rounding.
                case 23:
                    result = value / 0.0208854342;
                    break;
                case 24:
                    result = value / 0.6719689751;
                    break;
                case 25:
                    result = value / 10;
                    break;
                case 26:
                    result = value / 0.0208854342;
                    break;
                case 27:
                    result = value / 0.6719689751;
                    break;
                case 28:
                    result = value / 2419.0883105;
                    break;
            }
            // Defaults to result so that a target code with no case returns the value still in the
            // reference unit.
            double converted = result;
            // Scales from the reference unit to the target: continuing the example, 5 with target
            // code 14 gives 5 * 100 = 500.
            switch (toUnit) {
                case 0:
                case 2:
                case 13:
                    converted = result * 1;
                    break;
                case 1:
                    converted = result * 0.1019716213;
                    break;
                case 3:
                case 15:
                    converted = result * 1000;
                    break;
                case 4:
                case 5:
                case 25:
                    converted = result * 10;
                    break;
                case 6:
                    converted = result * 1e-17;
                    break;
                case 7:
                    converted = result * 1e-14;
                    break;
                case 8:
                    converted = result * 1e-11;
                    break;
                case 9:
                    converted = result * 1e-08;
                    break;
                case 10:
                    converted = result * 1e-05;
                    break;
                case 11:
                    converted = result * 0.01;
                    break;
                case 12:
                    converted = result * 0.1;
                    break;
                case 14:
                    converted = result * 100;
                    break;
                case 16:
                    converted = result * 10000;
                    break;
                case 17:
                    converted = result * 10000000;
                    break;
                case 18:
                    converted = result * 10000000000L;
                    break;
                case 19:
                    converted = result * 10000000000000L;
                    break;
                case 20:
                    converted = result * 10000000000000000L;
                    break;
                case 21:
                    converted = result * 1e19;
                    break;
                case 22:
                    converted = result * 0.0001450377;
                    break;
                case 23:
                case 26:
                    converted = result * 0.0208854342;
                    break;
                case 24:
                case 27:
                    converted = result * 0.6719689751;
                    break;
                case 28:
                    converted = result * 2419.0883105;
                    break;
            }
            // Double.equals compares bit patterns, so only positive zero takes this path and comes
            // back as the plain string "0.0" without formatting; -0.0 and NaN fall through to
            // format.
            if (Double.valueOf(converted).equals(0.0)) {
                return String.valueOf(converted);
            }
            return FormatUtils.Companion.format(converted, sigDigits, intMin, intMax);
        }
    }
}
