/*
 * Converts a numeric value between unit codes through base code 0 and returns it as text. convert
 * divides by, or inverts into, the source constant in its first switch and applies the target
 * constant in the second, which must stay the mirror of the first. The one stateless Converter is
 * held in the static field.
 */
package app.units;

public abstract class FuelEfficiencyMassConverter {
    public static final FuelEfficiencyMassConverter.Converter converter;

    public static final class Converter {
        // Converts through a common base unit; cases 6 to 14 are reciprocal to it.
        public final String convert(
                int from, 
                int to, 
                double value, 
                int commaPosition, 
                int maxInteger, 
                int maxFractional
        ) {
            // Equal codes bypass the arithmetic and format the input as given, so a zero input
            // here is formatted rather than printed raw.
            if (from == to) return FormatUtils.Companion.format(value, commaPosition, maxInteger, maxFractional);

            var result = 0.0;
            // A source code not listed leaves result at 0.0, which scaling targets keep as 0.0 and
            // reciprocal targets turn into Infinity.
            switch (from) {
                case 0:
                    result = value / 1;
                    break;
                case 1:
                    result = value / 0.001;
                    break;
                case 2:
                    result = value / 0.0002388459;
                    break;
                case 3:
                    result = value / 0.0002390057;
                    break;
                case 4:
                    result = value / 0.0004299226;
                    break;
                case 5:
                    result = value / 0.0004302103;
                    break;
                case 6:
                    result = 1 / value;
                    break;
                case 7:
                    result = 1000 / value;
                    break;
                // Example: value 2 gives 4186.8 / 2 = 2093.4 in base units; target code 1 then
                // gives 2093.4 * 0.001 = 2.0934, and target code 8 would give 4186.8 / 2093.4 = 2
                // again.
                case 8:
                    result = 4186.8 / value;
                    break;
                case 9:
                    result = 4184 / value;
                    break;
                case 10:
                    result = 2326 / value;
                    break;
                case 11:
                    result = 2324.4444444 / value;
                    break;
                case 12:
                    result = 5.9183525016E6 / value;
                    break;
                case 13:
                    result = 2647795500.0 / value;
                    break;
                case 14:
                    result = 3600000000.0 / value;
                    break;
            }
            // A target code not listed here returns the base value unchanged.
            switch (to) {
                case 0:
                    result = result * 1;
                    break;
                case 1:
                    result = result * 0.001;
                    break;
                case 2:
                    result = result * 0.0002388459;
                    break;
                case 3:
                    result = result * 0.0002390057;
                    break;
                case 4:
                    result = result * 0.0004299226;
                    break;
                case 5:
                    result = result * 0.0004302103;
                    break;
                // Example: code 0 value 0.5 gives 1 / 0.5 = 2; a zero base gives Infinity, which
                // skips the zero check and reaches the formatter.
                case 6:
                    result = 1 / result;
                    break;
                case 7:
                    result = 1000 / result;
                    break;
                case 8:
                    result = 4186.8 / result;
                    break;
                case 9:
                    result = 4184 / result;
                    break;
                case 10:
                    result = 2326 / result;
                    break;
                case 11:
                    result = 2324.4444444 / result;
                    break;
                case 12:
                    result = 5.9183525016E6 / result;
                    break;
                case 13:
                    result = 2647795500.0 / result;
                    break;
                case 14:
                    result = 3600000000.0 / result;
                    break;
            }
            // Double.equals separates 0.0 from -0.0, so only positive zero returns as the raw
            // "0.0".
            return Double.valueOf(result).equals(0.0) ? String.valueOf(result) : FormatUtils.Companion.format(result, commaPosition, maxInteger, maxFractional);
        }

        /**
         * Private, so only the static initializer below creates an instance.
         */
        private Converter() {
        }
    }

    static {
        converter = new Converter();
    }
}
