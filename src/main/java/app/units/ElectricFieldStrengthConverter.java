/*
 * Turns a number given in one of the integer unit codes 0 to 12 into another code and returns it
 * as text. The static converter field holds the single Converter instance callers use. Its convert
 * method divides the value by the source code's factor, multiplies by the target code's factor,
 * and hands the result to FormatUtils.Companion.format with the caller's three formatting
 * arguments. Nothing is stored between calls.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ElectricFieldStrengthConverter {

    /**
     * Built once when the class loads, through the marker constructor with a null marker.
     */
    public static final Converter converter = new Converter(null);

    public static final class Converter {

        /**
         * The marker is ignored; this only delegates to the private no-argument constructor, the
         * one way to build a Converter from outside the enclosing class.
         */
        public Converter(DefaultConstructorMarker marker) {
            this();
        }

        private Converter() {
        }

        // Converts through a base unit: divide by the source unit's factor, then multiply by the target unit's factor.
        public final String convert(int fromUnit, int toUnit, double value, int maxFraction, int minFraction, int groupSeparator) {
            double factor;
            // Equal codes skip both tables, so even an unrecognised code returns the formatted
            // input rather than zero.
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.format(value, maxFraction, minFraction, groupSeparator);
            }
            switch (fromUnit) {
                // Codes 0 and 12 share factor 1, as do 5 with 9 and 6 with 8, so converting
                // between such a pair returns the input up to floating-point rounding.
                case 0:
                case 12:
                    factor = 1;
                    break;
                case 1:
                    factor = 0.001d;
                    break;
                case 2:
                    factor = 1E-5d;
                    break;
                case 3:
                    factor = 0.01d;
                    break;
                case 4:
                    factor = 1000;
                    break;
                case 5:
                case 9:
                    factor = 1000000;
                    break;
                case 6:
                case 8:
                    factor = 2.54E-5d;
                    break;
                case 7:
                    factor = 0.0254d;
                    break;
                case 10:
                    factor = 3.33565E-5d;
                    break;
                case 11:
                    factor = 8.47254E-5d;
                    break;
                default:
                    factor = 0d;
                    break;
            }
            // an unknown source unit converts to zero
            double cUnit = factor == 0d ? 0d : value / factor;

            // Example: value 2 from code 1 to code 4 gives 2 / 0.001 = 2000, then 2000 * 1000 =
            // 2000000. An unrecognised target reaches default and keeps the base value.
            switch (toUnit) {
                case 0:
                case 12:
                    factor = 1;
                    cUnit *= factor;
                    break;
                case 1:
                    factor = 0.001d;
                    cUnit *= factor;
                    break;
                case 2:
                    factor = 1E-5d;
                    cUnit *= factor;
                    break;
                case 3:
                    factor = 0.01d;
                    cUnit *= factor;
                    break;
                case 4:
                    factor = 1000;
                    cUnit *= factor;
                    break;
                case 5:
                case 9:
                    factor = 1000000;
                    cUnit *= factor;
                    break;
                case 6:
                case 8:
                    factor = 2.54E-5d;
                    cUnit *= factor;
                    break;
                case 7:
                    factor = 0.0254d;
                    cUnit *= factor;
                    break;
                case 10:
                    factor = 3.33565E-5d;
                    cUnit *= factor;
                    break;
                case 11:
                    factor = 8.47254E-5d;
                    cUnit *= factor;
                    break;
                default:
                    break;
            }
            // Only positive zero, from a zero input or an unrecognised source code, comes back as
            // plain "0.0" without formatting. Double.equals compares bit patterns, so negative
            // zero and NaN are formatted like any other value.
            return Double.valueOf(cUnit).equals(Double.valueOf(0.0d)) ? String.valueOf(cUnit) : FormatUtils.Companion.format(cUnit, maxFraction, minFraction, groupSeparator);
        }
    }

}
