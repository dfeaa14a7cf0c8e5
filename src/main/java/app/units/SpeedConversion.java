/*
 * Converts a number between integer unit codes 0 to 31 and returns it as text, through the one
 * Converter instance held in the static converter field. The convert method looks up each code's
 * multiplier in a 32-entry table. It divides the value by the source's multiplier to reach the
 * unit of code 3, whose multiplier is 1, then multiplies by the target's. Positive zero comes back
 * as plain "0.0"; everything else goes with the caller's three formatting arguments to
 * FormatUtils.Companion.format.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SpeedConversion {

    /**
     * Created at class load with a null marker and shared by every caller.
     */
    public static final Converter converter = new Converter(null);

    public static final class Converter {

        /**
         * Ignores the marker and delegates to the private no-argument constructor.
         */
        public Converter(DefaultConstructorMarker marker) {
            this();
        }

        private Converter() {
        }

        // Converts through a base unit: divide by the source unit's factor, then multiply by the target unit's factor.
        public final String convert(int fromUnit, int toUnit, double value, int maxFraction, int minFraction, int groupSeparator) {
            double factor;
            // Equal codes bypass the tables, so an unrecognised code used on both sides still
            // returns the formatted input.
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.format(value, maxFraction, minFraction, groupSeparator);
            }
            // All 32 factors are distinct, so two different recognised codes always go through a
            // real division and multiplication. Code 3 alone has factor 1, so its values are
            // already in the base unit.
            switch (fromUnit) {
                case 0:
                    factor = 1000;
                    break;
                case 1:
                    factor = 16.666666667d;
                    break;
                case 2:
                    factor = 0.2777777778d;
                    break;
                case 3:
                    factor = 1;
                    break;
                case 4:
                    factor = 0.0166666667d;
                    break;
                case 5:
                    factor = 0.0002777778d;
                    break;
                case 6:
                    factor = 100000;
                    break;
                case 7:
                    factor = 1666.6666667d;
                    break;
                case 8:
                    factor = 27.777777778d;
                    break;
                case 9:
                    factor = 1000000;
                    break;
                case 10:
                    factor = 16666.666667d;
                    break;
                case 11:
                    factor = 277.77777778d;
                    break;
                case 12:
                    factor = 3280.839895d;
                    break;
                case 13:
                    factor = 54.680664917d;
                    break;
                case 14:
                    factor = 0.9113444153d;
                    break;
                case 15:
                    factor = 1093.6132983d;
                    break;
                case 16:
                    factor = 18.226888306d;
                    break;
                case 17:
                    factor = 0.3037814718d;
                    break;
                case 18:
                    factor = 0.6213711922d;
                    break;
                case 19:
                    factor = 0.0103561865d;
                    break;
                case 20:
                    factor = 0.0001726031d;
                    break;
                case 21:
                    factor = 0.5399568035d;
                    break;
                case 22:
                    factor = 0.5396118248d;
                    break;
                case 23:
                    // Code 23 has the smallest factor. Converting out of it multiplies by about
                    // 1.079e9, and converting into it scales the base value by about 9.27e-10.
                    factor = 9.265669311E-10d;
                    break;
                case 24:
                    factor = 3.51617E-5d;
                    break;
                case 25:
                    factor = 2.48016E-5d;
                    break;
                case 26:
                    factor = 1.66633E-5d;
                    break;
                case 27:
                    factor = 9.3324E-6d;
                    break;
                case 28:
                    factor = 0.0001873459d;
                    break;
                case 29:
                    factor = 0.0001825564d;
                    break;
                case 30:
                    factor = 0.0008084336d;
                    break;
                case 31:
                    factor = 0.0009414715d;
                    break;
                default:
                    factor = 0d;
                    break;
            }
            // an unknown source unit converts to zero
            double cUnit = factor == 0d ? 0d : value / factor;
            // Cases match the source table code for code and multiply in place. An unrecognised
            // target falls to default and leaves the base value, so value 500 from code 0 to code
            // 40 yields 0.5.
            switch (toUnit) {
                case 0:
                    factor = 1000;
                    cUnit *= factor;
                    break;
                case 1:
                    factor = 16.666666667d;
                    cUnit *= factor;
                    break;
                case 2:
                    factor = 0.2777777778d;
                    cUnit *= factor;
                    break;
                case 3:
                    factor = 1;
                    cUnit *= factor;
                    break;
                case 4:
                    factor = 0.0166666667d;
                    cUnit *= factor;
                    break;
                case 5:
                    factor = 0.0002777778d;
                    cUnit *= factor;
                    break;
                case 6:
                    factor = 100000;
                    cUnit *= factor;
                    break;
                case 7:
                    factor = 1666.6666667d;
                    cUnit *= factor;
                    break;
                case 8:
                    factor = 27.777777778d;
                    cUnit *= factor;
                    break;
                case 9:
                    factor = 1000000;
                    cUnit *= factor;
                    break;
                case 10:
                    factor = 16666.666667d;
                    cUnit *= factor;
                    break;
                case 11:
                    factor = 277.77777778d;
                    cUnit *= factor;
                    break;
                case 12:
                    factor = 3280.839895d;
                    cUnit *= factor;
                    break;
                case 13:
                    factor = 54.680664917d;
                    cUnit *= factor;
                    break;
                case 14:
                    factor = 0.9113444153d;
                    cUnit *= factor;
                    break;
                case 15:
                    factor = 1093.6132983d;
                    cUnit *= factor;
                    break;
                case 16:
                    factor = 18.226888306d;
                    cUnit *= factor;
                    break;
                case 17:
                    factor = 0.3037814718d;
                    cUnit *= factor;
                    break;
                case 18:
                    factor = 0.6213711922d;
                    cUnit *= factor;
                    break;
                case 19:
                    factor = 0.0103561865d;
                    cUnit *= factor;
                    break;
                case 20:
                    factor = 0.0001726031d;
                    cUnit *= factor;
                    break;
                case 21:
                    factor = 0.5399568035d;
                    cUnit *= factor;
                    break;
                case 22:
                    factor = 0.5396118248d;
                    cUnit *= factor;
                    break;
                case 23:
                    factor = 9.265669311E-10d;
                    cUnit *= factor;
                    break;
                case 24:
                    factor = 3.51617E-5d;
                    cUnit *= factor;
                    break;
                case 25:
                    factor = 2.48016E-5d;
                    cUnit *= factor;
                    break;
                case 26:
                    factor = 1.66633E-5d;
                    cUnit *= factor;
                    break;
                case 27:
                    factor = 9.3324E-6d;
                    cUnit *= factor;
                    break;
                case 28:
                    factor = 0.0001873459d;
                    cUnit *= factor;
                    break;
                case 29:
                    factor = 0.0001825564d;
                    cUnit *= factor;
                    break;
                case 30:
                    factor = 0.0008084336d;
                    cUnit *= factor;
                    break;
                case 31:
                    factor = 0.0009414715d;
                    cUnit *= factor;
                    break;
                default:
                    break;
            }
            // Only positive zero passes Double.equals here, from a zero input or an unrecognised
            // source code, and it is returned as unformatted "0.0".
            if (Double.valueOf(cUnit).equals(0.0d)) {
                return String.valueOf(cUnit);
            }
            // Negative zero, NaN, infinities and every non-zero value go to format with
            // maxFraction, minFraction and groupSeparator exactly as the caller passed them.
            return FormatUtils.Companion.format(cUnit, maxFraction, minFraction, groupSeparator);
        }

    }

}
