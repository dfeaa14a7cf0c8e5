/*
 * Converts a number between integer unit codes 0 to 53 and returns it as formatted text. One
 * Converter instance, held in the static converter field, does all the work. Its convert method
 * maps the source code to a factor and divides the value by it to reach a common base. It then
 * maps the target code through an identical table and multiplies. Unrecognised source codes give
 * zero, unrecognised target codes leave the base value, and the caller's three formatting
 * arguments pass unchanged to FormatUtils.Companion.format.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EnergyConversion {

    /**
     * Created once at class load with a null marker and shared by every caller.
     */
    public static final Converter converter = new Converter(null);

    public static final class Converter {

        /**
         * Ignores its marker argument and delegates to the private constructor, which has nothing
         * to initialise.
         */
        public Converter(DefaultConstructorMarker marker) {
            this();
        }

        private Converter() {
        }

        // Converts through a base unit: divide by the source unit's factor, then multiply by the target unit's factor.
        public final String convert(int fromUnit, int toUnit, double value, int maxFraction, int minFraction, int groupSeparator) {
            double factor;
            // Same-code requests return the formatted input directly, even for a code neither
            // table knows. A zero input here is formatted rather than returned as plain "0.0".
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.format(value, maxFraction, minFraction, groupSeparator);
            }
            // Several codes share a factor: 0, 21 and 22; 1 and 20; 4 and 24; 17 and 36; 40 and
            // 41; 42 and 45; 43 and 46; 44 and 47; 49 and 50. Converting within one of these
            // groups returns the input up to floating-point rounding.
            switch (fromUnit) {
                case 0:
                case 21:
                case 22:
                    factor = 1;
                    break;
                case 1:
                case 20:
                    factor = 0.001;
                    break;
                case 2:
                    factor = 2.777777777e-07;
                    break;
                case 3:
                    factor = 0.0002777778;
                    break;
                case 4:
                case 24:
                    factor = 0.0002388459;
                    break;
                case 5:
                    factor = 3.776726714e-07;
                    break;
                case 6:
                    factor = 0.0009478171;
                    break;
                case 7:
                    factor = 0.0009484517;
                    break;
                case 8:
                    factor = 9.999999999e-10;
                    break;
                case 9:
                    factor = 1E-06;
                    break;
                case 10:
                    factor = 1000;
                    break;
                case 11:
                    factor = 1000000;
                    break;
                case 12:
                    factor = 1000000000;
                    break;
                case 13:
                    // Long literals such as this one are widened to double on assignment. With
                    // factors as small as 2.390057361e-19, the tables span about 37 orders of
                    // magnitude, so results can become very large, very small, or overflow to
                    // infinity.
                    factor = 1000000000000000000L;
                    break;
                case 14:
                    factor = 6241506363094L;
                    break;
                case 15:
                    factor = 6241506363094000L;
                    break;
                case 16:
                    factor = 6241506363094000000L;
                    break;
                case 17:
                case 36:
                    factor = 10000000;
                    break;
                case 18:
                    factor = 2.777777777e-13;
                    break;
                case 19:
                    factor = 2.777777777e-10;
                    break;
                case 23:
                    factor = 3.725061361e-07;
                    break;
                case 25:
                    factor = 0.0002390057;
                    break;
                case 26:
                    factor = 0.2388458966;
                    break;
                case 27:
                    factor = 0.2390057361;
                    break;
                case 28:
                    factor = 9.478171203e-10;
                    break;
                case 29:
                    factor = 7.898476002e-08;
                    break;
                case 30:
                    factor = 2.487708977e-11;
                    break;
                case 31:
                    factor = 1.566639868e-10;
                    break;
                case 32:
                    factor = 2.390057361e-19;
                    break;
                case 33:
                    factor = 2.390057361e-16;
                    break;
                case 34:
                    factor = 2.390057361e-13;
                    break;
                case 35:
                    factor = 2.390057361e-10;
                    break;
                case 37:
                    factor = 101.9716213;
                    break;
                case 38:
                    factor = 10197.16213;
                    break;
                case 39:
                    factor = 10.19716213;
                    break;
                case 40:
                case 41:
                    factor = 0.1019716213;
                    break;
                case 42:
                case 45:
                    factor = 0.7375621493;
                    break;
                case 43:
                case 46:
                    factor = 8.8507457916;
                    break;
                case 44:
                case 47:
                    factor = 141.61193267;
                    break;
                case 48:
                    factor = 23.730360457;
                    break;
                case 49:
                case 50:
                    factor = 9.478169879e-09;
                    break;
                case 51:
                    factor = 9.480434279e-09;
                    break;
                case 52:
                    factor = 229371044869059970L;
                    break;
                case 53:
                    factor = 458742089738119940L;
                    break;
                default:
                    factor = 0.0d;
                    break;
            }
            // an unknown source unit converts to zero
            double cUnit = factor == 0.0d ? 0.0d : value / factor;
            // Example: value 5 from code 10 to code 11 becomes 5 / 1000 = 0.005 in the base, then
            // 0.005 * 1000000 = 5000. At the extreme, value 1 from code 32 to code 13 becomes 1 /
            // 2.390057361e-19, about 4.184e18, then about 4.184e36.
            switch (toUnit) {
                case 0:
                case 21:
                case 22:
                    // Every case here repeats the factor of the same code in the source table.
                    // Editing a factor in only one table makes conversions from A to B and from B
                    // to A disagree.
                    factor = 1;
                    break;
                case 1:
                case 20:
                    factor = 0.001;
                    break;
                case 2:
                    factor = 2.777777777e-07;
                    break;
                case 3:
                    factor = 0.0002777778;
                    break;
                case 4:
                case 24:
                    factor = 0.0002388459;
                    break;
                case 5:
                    factor = 3.776726714e-07;
                    break;
                case 6:
                    factor = 0.0009478171;
                    break;
                case 7:
                    factor = 0.0009484517;
                    break;
                case 8:
                    factor = 9.999999999e-10;
                    break;
                case 9:
                    factor = 1E-06;
                    break;
                case 10:
                    factor = 1000;
                    break;
                case 11:
                    factor = 1000000;
                    break;
                case 12:
                    factor = 1000000000;
                    break;
                case 13:
                    factor = 1000000000000000000L;
                    break;
                case 14:
                    factor = 6241506363094L;
                    break;
                case 15:
                    factor = 6241506363094000L;
                    break;
                case 16:
                    factor = 6241506363094000000L;
                    break;
                case 17:
                case 36:
                    factor = 10000000;
                    break;
                case 18:
                    factor = 2.777777777e-13;
                    break;
                case 19:
                    factor = 2.777777777e-10;
                    break;
                case 23:
                    factor = 3.725061361e-07;
                    break;
                case 25:
                    factor = 0.0002390057;
                    break;
                case 26:
                    factor = 0.2388458966;
                    break;
                case 27:
                    factor = 0.2390057361;
                    break;
                case 28:
                    factor = 9.478171203e-10;
                    break;
                case 29:
                    factor = 7.898476002e-08;
                    break;
                case 30:
                    factor = 2.487708977e-11;
                    break;
                case 31:
                    factor = 1.566639868e-10;
                    break;
                case 32:
                    factor = 2.390057361e-19;
                    break;
                case 33:
                    factor = 2.390057361e-16;
                    break;
                case 34:
                    factor = 2.390057361e-13;
                    break;
                case 35:
                    factor = 2.390057361e-10;
                    break;
                case 37:
                    factor = 101.9716213;
                    break;
                case 38:
                    factor = 10197.16213;
                    break;
                case 39:
                    factor = 10.19716213;
                    break;
                case 40:
                case 41:
                    factor = 0.1019716213;
                    break;
                case 42:
                case 45:
                    factor = 0.7375621493;
                    break;
                case 43:
                case 46:
                    factor = 8.8507457916;
                    break;
                case 44:
                case 47:
                    factor = 141.61193267;
                    break;
                case 48:
                    factor = 23.730360457;
                    break;
                case 49:
                case 50:
                    factor = 9.478169879e-09;
                    break;
                case 51:
                    factor = 9.480434279e-09;
                    break;
                case 52:
                    factor = 229371044869059970L;
                    break;
                case 53:
                    factor = 458742089738119940L;
                    break;
                default:
                    // an unknown target unit leaves the base value unchanged
                    factor = 1;
                    break;
            }
            // Each target case only sets factor and the one multiplication happens here, so the
            // default's factor of 1 is what keeps the base value unchanged.
            double result = cUnit * factor;
            // Double.equals compares bit patterns, so only positive zero takes this branch and
            // returns the unformatted text "0.0". It arises from a zero input or an unrecognised
            // source code.
            if (Double.valueOf(result).equals(0.0d)) {
                return String.valueOf(result);
            }
            // Every other result, including negative zero, NaN and infinities, goes to format with
            // the caller's three arguments.
            return FormatUtils.Companion.format(result, maxFraction, minFraction, groupSeparator);
        }
    }

}
