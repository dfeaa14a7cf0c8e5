/*
 * Converts a value between pressure unit codes 0 to 51 and returns it as text through a two-step
 * scale. The first switch divides by the source code's factor to reach the unit of codes 0 and 21,
 * whose factor is 1, and the second multiplies by the target code's factor. Many codes share
 * factors, so the target switch groups them even where the source switch lists them apart. The
 * shared CONVERTER instance holds no fields, and the three trailing int arguments are only passed
 * on to FormatUtils.Companion.format.
 */
package app.units;

/**
 * Abstract holder whose single shared converter handles pressure unit codes 0 to 51.
 */
public abstract class PressureConverter {
    /**
     * This is the only instance, since the nested constructor is private.
     */
    public static final Converter CONVERTER = new Converter();

    public static final class Converter {
        /**
         * Private constructor; because there are no fields, calls on CONVERTER carry no state from
         * one to the next.
         */
        private Converter() {
        }

        // Converts by dividing by the source unit's factor, then multiplying by the target unit's factor.
        public final String convert(int fromUnit, int toUnit, double value, int sigDigits, int intMin, int intMax) {
            // Identical codes format the input as is, which keeps it free of divide-and-multiply
            // rounding and also handles codes outside the table.
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.format(value, sigDigits, intMin, intMax);
            }
            // Initialised to 0.0 because a source code with no case must still leave result
            // assigned; that zero becomes the returned "0.0".
            double result = 0.0;
            // Example: 3000 from code 15 (factor 1000) becomes 3000 / 1000 = 3 in the reference
            // unit.
            switch (fromUnit) {
                // Code 0 and code 21 both use factor 1, so a conversion between them leaves the
                // number exactly as given.
                case 0:
                case 21:
                    result = value / 1;
                    break;
                case 1:
                case 24:
                    result = value / 0.001;
                    break;
                case 2:
                    result = value / 1e-05;
                    break;
                case 3:
                    // Codes 3 and 38 divide by the same factor in separate cases, as do codes 4
                    // and 36. Each pair therefore converts from one code to the other with the
                    // number kept up to rounding.
                    result = value / 0.0001450377;
                    break;
                case 4:
                    result = value / 1.450377377e-07;
                    break;
                case 5:
                    result = value / 9.8692e-06;
                    break;
                case 6:
                    result = value / 1e-18;
                    break;
                case 7:
                    result = value / 1e-15;
                    break;
                case 8:
                    result = value / 1e-12;
                    break;
                case 9:
                    result = value / 1e-09;
                    break;
                case 10:
                case 23:
                    result = value / 1e-06;
                    break;
                case 11:
                case 25:
                    result = value / 0.01;
                    break;
                case 12:
                    result = value / 0.1;
                    break;
                case 13:
                case 26:
                case 27:
                    // Codes 13, 26 and 27 all use factor 10, so among them the number is unchanged
                    // apart from floating-point rounding.
                    result = value / 10;
                    break;
                case 14:
                    result = value / 100;
                    break;
                case 15:
                    result = value / 1000;
                    break;
                case 16:
                    result = value / 1000000;
                    break;
                case 17:
                    result = value / 1000000000;
                    break;
                case 18:
                    // Long literals here widen exactly to doubles such as 1e12, so the division is
                    // floating-point and cannot truncate.
                    result = value / 1000000000000L;
                    break;
                case 19:
                    result = value / 1000000000000000L;
                    break;
                case 20:
                    // 1000000000000000000L is within long range and converts to the double 1e18
                    // without loss.
                    result = value / 1000000000000000000L;
                    break;
                case 22:
                    result = value / 0.0001;
                    break;
                case 28:
                    result = value / 0.1019716213;
                    break;
                case 29:
                // Codes 29 and 51 share one factor, which the merged case in the target switch
                // also uses.
                case 51:
                    result = value / 1.01972e-05;
                    break;
                case 30:
                    result = value / 1.019716212e-07;
                    break;
                case 31:
                    result = value / 0.0101971621;
                    break;
                case 32:
                    result = value / 1.04427e-05;
                    break;
                case 33:
                    result = value / 7.251886886e-08;
                    break;
                case 34:
                    result = value / 9.3239e-06;
                    break;
                case 35:
                    result = value / 6.474899005e-08;
                    break;
                case 36:
                    result = value / 1.450377377e-07;
                    break;
                case 37:
                    result = value / 0.0208854342;
                    break;
                case 38:
                    result = value / 0.0001450377;
                    break;
                case 39:
                    result = value / 0.6719689751;
                    break;
                case 40:
                    result = value / 0.0075006168;
                    break;
                case 41:
                    result = value / 0.0007500638;
                    break;
                case 42:
                    result = value / 0.0075006376;
                    break;
                case 43:
                    result = value / 0.0002953006;
                    break;
                case 44:
                    result = value / 0.000296134;
                    break;
                case 45:
                    result = value / 0.0101974429;
                    break;
                case 46:
                    result = value / 0.1019744289;
                    break;
                case 47:
                    result = value / 0.0040147421;
                    break;
                case 48:
                    result = value / 0.0003345623;
                    break;
                case 49:
                    result = value / 0.0040185981;
                    break;
                case 50:
                    result = value / 0.0003348832;
                    break;
            }
            // Starts as result so that an unmatched toUnit returns the value in the reference unit
            // rather than zero.
            double converted = result;
            // Continuing the example, target code 14 gives 3 * 100 = 300.
            switch (toUnit) {
                case 0:
                case 21:
                    converted = result * 1;
                    break;
                case 1:
                case 24:
                    converted = result * 0.001;
                    break;
                case 2:
                    converted = result * 1e-05;
                    break;
                case 3:
                // Codes 3 and 38 are merged here, as are 4 and 36 below, matching the identical
                // factors they divide by in the source switch.
                case 38:
                    converted = result * 0.0001450377;
                    break;
                case 4:
                case 36:
                    converted = result * 1.450377377e-07;
                    break;
                case 5:
                    converted = result * 9.8692e-06;
                    break;
                case 6:
                    converted = result * 1e-18;
                    break;
                case 7:
                    converted = result * 1e-15;
                    break;
                case 8:
                    converted = result * 1e-12;
                    break;
                case 9:
                    converted = result * 1e-09;
                    break;
                case 10:
                case 23:
                    converted = result * 1e-06;
                    break;
                case 11:
                case 25:
                    converted = result * 0.01;
                    break;
                case 12:
                    converted = result * 0.1;
                    break;
                case 13:
                case 26:
                case 27:
                    converted = result * 10;
                    break;
                case 14:
                    converted = result * 100;
                    break;
                case 15:
                    converted = result * 1000;
                    break;
                case 16:
                    converted = result * 1000000;
                    break;
                case 17:
                    converted = result * 1000000000;
                    break;
                case 18:
                    converted = result * 1000000000000L;
                    break;
                case 19:
                    converted = result * 1000000000000000L;
                    break;
                case 20:
                    // Together with small source factors such as 1e-18, this can scale a value by
                    // up to 1e36. A product beyond the double range becomes Infinity and is passed
                    // to the formatter as such.
                    converted = result * 1000000000000000000L;
                    break;
                case 22:
                    converted = result * 0.0001;
                    break;
                case 28:
                    converted = result * 0.1019716213;
                    break;
                case 29:
                case 51:
                    // Written in E notation here, but it is the same double as the source switch's
                    // 1.01972e-05, so codes 29 and 51 still round-trip consistently.
                    converted = result * 1.01972E-5;
                    break;
                case 30:
                    converted = result * 1.019716212E-7;
                    break;
                case 31:
                    converted = result * 0.0101971621;
                    break;
                case 32:
                    converted = result * 1.04427E-5;
                    break;
                case 33:
                    converted = result * 7.251886886E-8;
                    break;
                case 34:
                    converted = result * 9.3239E-6;
                    break;
                case 35:
                    converted = result * 6.474899005E-8;
                    break;
                case 37:
                    converted = result * 0.0208854342;
                    break;
                case 39:
                    converted = result * 0.6719689751;
                    break;
                case 40:
                    converted = result * 0.0075006168;
                    break;
                case 41:
                    converted = result * 0.0007500638;
                    break;
                case 42:
                    converted = result * 0.0075006376;
                    break;
                case 43:
                    converted = result * 0.0002953006;
                    break;
                case 44:
                    converted = result * 0.000296134;
                    break;
                case 45:
                    converted = result * 0.0101974429;
                    break;
                case 46:
                    converted = result * 0.1019744289;
                    break;
                case 47:
                    converted = result * 0.0040147421;
                    break;
                case 48:
                    converted = result * 0.0003345623;
                    break;
                case 49:
                    converted = result * 0.0040185981;
                    break;
                case 50:
                    converted = result * 0.0003348832;
                    break;
            }
            // Double.equals is a bitwise comparison: positive zero returns the literal string
            // "0.0" with no formatting, while -0.0 and NaN go on to the formatter.
            if (Double.valueOf(converted).equals(0.0)) {
                return String.valueOf(converted);
            }
            // Any non-zero or negative-zero result is formatted with the caller's sigDigits,
            // intMin and intMax.
            return FormatUtils.Companion.format(converted, sigDigits, intMin, intMax);
        }
    }
}
