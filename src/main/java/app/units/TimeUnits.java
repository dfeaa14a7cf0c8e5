/*
 * Converts a numeric value between 33 numbered unit codes and returns it as text. convert divides
 * the input by the source factor to reach base code 9, whose factor is 1, then multiplies by the
 * target factor. Both switches list the same factors, so a round trip returns the input up to
 * rounding. There are no reciprocal codes, and the single stateless Converter is held in the
 * static field.
 */
package app.units;

public abstract class TimeUnits {
    /**
     * Assigned once in the static initializer; the same instance serves every call since the class
     * keeps no fields.
     */
    public static final TimeUnits.Converter converter;

    public static final class Converter {
        // Converts through a common base unit: divide by the source factor, multiply by the target factor.
        public final String convert(
                int from,
                int to,
                double value,
                int commaPosition,
                int maxInteger,
                int maxFractional
        ) {
            // Equal codes return the input formatted as given, skipping the arithmetic and the
            // zero check below.
            if (from == to) return FormatUtils.Companion.format(value, commaPosition, maxInteger, maxFractional);
            // Holds the value in base units between the two switches; it stays 0.0 when the source
            // code is not listed, which then prints as "0.0".
            var result = 0.0;
            switch (from) {
                // Example: value 120000 gives 120000 / 60000 = 2 in base units; target code 7 then
                // gives 2 * 60 = 120.
                case 0:
                    result = value / 60000;
                    break;
                case 1:
                    result = value / 60000000;
                    break;
                case 2:
                    result = value / 60000000000.0;
                    break;
                case 3:
                    result = value / 60000000000000.0;
                    break;
                case 4:
                    result = value / 60000000000000000.0;
                    break;
                case 5:
                    result = value / 6E19;
                    break;
                case 6:
                    result = value / 6000000000.0;
                    break;
                case 7:
                    result = value / 60;
                    break;
                case 8:
                    result = value / 60.164274932;
                    break;
                // The base code: dividing by 1 leaves the value unchanged, so converting from code
                // 9 is a single multiplication by the target factor.
                case 9:
                    result = value / 1;
                    break;
                case 10:
                    result = value / 1.0027379155;
                    break;
                case 11:
                    result = value / 0.0166666667;
                    break;
                case 12:
                    result = value / 0.0167122986;
                    break;
                // Example: value 1 gives 1 / 0.0006944444, about 1440 in base units; target code 7
                // then gives about 86400.
                case 13:
                    result = value / 0.0006944444;
                    break;
                case 14:
                    result = value / 0.0006963458;
                    break;
                case 15:
                    result = value / 9.92063e-05;
                    break;
                case 16:
                    result = value / 2.28311e-05;
                    break;
                case 17:
                    result = value / 2.35161e-05;
                    break;
                case 18:
                    result = value / 1.9026e-06;
                    break;
                // Codes 19, 21 and 22 share a factor, so converting among them returns the input,
                // except that a zero input is printed raw as "0.0" by the final check.
                case 19:
                case 21:
                case 22:
                    result = value / 1.9013e-06;
                    break;
                case 20:
                    result = value / 1.8974e-06;
                    break;
                case 23:
                    result = value / 1.902587519e-07;
                    break;
                case 24:
                    result = value / 1.902587519e-08;
                    break;
                case 25:
                    result = value / 1.902587519e-09;
                    break;
                case 26:
                    result = value / 4.96032e-05;
                    break;
                case 27:
                    result = value / 2.71798217e-07;
                    break;
                case 28:
                    result = value / 2.378234398e-07;
                    break;
                case 29:
                    result = value / 2.113986132e-07;
                    break;
                case 30:
                    result = value / 1.268391679e-07;
                    break;
                case 31:
                    result = value / 3.805175038e-07;
                    break;
                // The largest factor: inputs below roughly 3e-279 underflow to 0.0 here and print
                // as "0.0". In the target switch, any base value above roughly 1.6e263 overflows
                // to Infinity.
                case 32:
                    result = value / 1.113056899E45;
                    break;

            }

            // Mirrors the first switch with multiplication; a target code not listed leaves the
            // base value, so the caller gets code-9 units.
            switch (to) {
                case 0:
                    result = result * 60000;
                    break;
                case 1:
                    result = result * 60000000;
                    break;
                case 2:
                    result = result * 60000000000.0;
                    break;
                case 3:
                    result = result * 60000000000000.0;
                    break;
                case 4:
                    result = result * 60000000000000000.0;
                    break;
                case 5:
                    result = result * 6E19;
                    break;
                case 6:
                    result = result * 6000000000.0;
                    break;
                case 7:
                    result = result * 60;
                    break;
                case 8:
                    result = result * 60.164274932;
                    break;
                case 9:
                    result = result * 1;
                    break;
                case 10:
                    result = result * 1.0027379155;
                    break;
                case 11:
                    result = result * 0.0166666667;
                    break;
                case 12:
                    result = result * 0.0167122986;
                    break;
                case 13:
                    result = result * 0.0006944444;
                    break;
                case 14:
                    result = result * 0.0006963458;
                    break;
                case 15:
                    result = result * 9.92063e-05;
                    break;
                case 16:
                    result = result * 2.28311e-05;
                    break;
                case 17:
                    result = result * 2.35161e-05;
                    break;
                case 18:
                    result = result * 1.9026e-06;
                    break;
                case 19:
                case 21:
                case 22:
                    result = result * 1.9013e-06;
                    break;
                case 20:
                    result = result * 1.8974e-06;
                    break;
                case 23:
                    result = result * 1.902587519e-07;
                    break;
                case 24:
                    result = result * 1.902587519e-08;
                    break;
                case 25:
                    result = result * 1.902587519e-09;
                    break;
                case 26:
                    result = result * 4.96032e-05;
                    break;
                case 27:
                    result = result * 2.71798217e-07;
                    break;
                case 28:
                    result = result * 2.378234398e-07;
                    break;
                case 29:
                    result = result * 2.113986132e-07;
                    break;
                case 30:
                    result = result * 1.268391679e-07;
                    break;
                case 31:
                    result = result * 3.805175038e-07;
                    break;
                case 32:
                    result = result * 1.113056899E45;
                    break;
            }

            // Every case is a plain scale, so a zero input between different codes stays 0.0 and
            // is printed raw as "0.0"; -0.0 fails Double.equals and goes to the formatter.
            return Double.valueOf(result).equals(0.0) ? String.valueOf(result) : FormatUtils.Companion.format(result, commaPosition, maxInteger, maxFractional);
        }

        /**
         * Private, so the static initializer below is the only place shown that builds an
         * instance.
         */
        private Converter() {
        }
    }

    static {
        // Runs once when the class initializes, before outside code can read converter.
        converter = new Converter();
    }
}
