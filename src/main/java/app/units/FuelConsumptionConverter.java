/*
 * Converts a numeric value between numbered unit codes and returns it as text. convert first
 * brings the input to base code 0 in one switch, then takes it to the target code in a second
 * switch that mirrors the first. The two switches have to list the same codes with the same
 * constants, or a round trip stops returning the input. The single Converter instance is built
 * when the class initializes and is exposed through the static field; it keeps no fields, so calls
 * share no state and need no particular order.
 */
package app.units;

public abstract class FuelConsumptionConverter {
    /**
     * Set once in the static initializer below and never reassigned, since it is final; every
     * caller uses this one instance.
     */
    public static final FuelConsumptionConverter.Converter converter;

    /**
     * Holds no fields, so one instance serves all callers; the private constructor keeps creation
     * inside this file.
     */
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
            // Equal codes skip both switches and format the input directly, so this path also
            // covers a code neither switch lists. A zero input here goes to the formatter rather
            // than to the zero check at the end.
            if (from == to) return FormatUtils.Companion.format(value, commaPosition, maxInteger, maxFractional);

            // Holds the value in code-0 units between the two switches; the second switch only
            // rescales or inverts it.
            var result = 0.0;

            // Code 0 (meter/liter) is the base. Codes 31 to 36 (volume per distance) are its
            // reciprocal: each factor is the unit's value at 1 m/L, so it is divided by the value
            // and by the base result instead of multiplied. Codes 6 and 19 share 0.001.
            // Converting between two aliases multiplies back by the same factor, so the input
            // returns unchanged. A zero input between aliases still comes back as "0.0" instead of
            // going through the formatter. An unknown source code leaves result at 0.0, so the
            // output is "0.0" for any target. Example: code 9 to code 18 with value 5 gives 5 /
            // 100 = 0.05, then 0.05 * 1000 = 50.
            switch (from) {
                case 0:
                    result = value / 1;
                    break;
                // With a zero input the double division gives Infinity rather than throwing. A
                // multiplicative target keeps it Infinity, while a reciprocal target turns it back
                // into 0.0. Example: code 32, value 0, to code 31 gives 100000 / 0 = Infinity,
                // then 1 / Infinity = 0.0.
                case 31:
                    result = 1 / value;
                    break;
                case 1:
                    result = value / 1e-18;
                    break;
                case 2:
                    result = value / 9.999999999e-16;
                    break;
                case 3:
                    result = value / 1e-12;
                    break;
                case 4:
                    result = value / 1e-09;
                    break;
                case 5:
                    result = value / 1e-06;
                    break;
                case 6:
                case 19:
                    result = value / 0.001;
                    break;
                case 7:
                    result = value / 0.01;
                    break;
                case 8:
                    result = value / 0.1;
                    break;
                case 9:
                    result = value / 100;
                    break;
                case 10:
                    result = value / 0.0006213712;
                    break;
                case 11:
                    result = value / 0.0005395941;
                    break;
                case 12:
                    result = value / 0.0020425858;
                    break;
                case 13:
                    result = value / 0.0037854118;
                    break;
                case 14:
                    result = value / 3.7854117834;
                    break;
                case 15:
                    result = value / 4.5460992939;
                    break;
                case 16:
                    result = value / 0.0023521458;
                    break;
                case 17:
                    result = value / 0.0028248094;
                    break;
                case 18:
                    result = value / 1000;
                    break;
                case 20:
                    result = value / 764.55485817;
                    break;
                case 21:
                    result = value / 28.316846593;
                    break;
                case 22:
                    result = value / 0.016387064;
                    break;
                case 23:
                    result = value / 0.9463529464;
                    break;
                case 24:
                    result = value / 1.136524823;
                    break;
                case 25:
                    result = value / 0.473176473;
                    break;
                case 26:
                    result = value / 0.5682624117;
                    break;
                case 27:
                    result = value / 0.2365882365;
                    break;
                case 28:
                    result = value / 0.2841312059;
                    break;
                case 29:
                    result = value / 0.0295735296;
                    break;
                case 30:
                    result = value / 0.0284131206;
                    break;
                // Example: value 20 gives 100000 / 20 = 5000 in base units, and the matching
                // target case gives 100000 / 5000 = 20, which is why the same constant appears in
                // both switches.
                case 32:
                    result = 100000 / value;
                    break;
                case 33:
                    result = 425.1437075 / value;
                    break;
                case 34:
                    result = 42514.37075 / value;
                    break;
                case 35:
                    result = 354.00618996 / value;
                    break;
                case 36:
                    result = 35400.618996 / value;
                    break;
            }

            // Mirrors the first switch: scaling codes multiply by the factor they divided by, and
            // reciprocal codes divide their constant by the base value, an operation that is its
            // own inverse. A target code not listed here leaves result in base units, so the
            // caller gets the code-0 value.
            switch (to) {
                case 0:
                    result = result * 1;
                    break;
                // Example: code 0 value 4 to this code gives 1 / 4 = 0.25; code 31 value 0.25 to
                // code 32 gives base 1 / 0.25 = 4, then 100000 / 4 = 25000.
                case 31:
                    result = 1 / result;
                    break;
                case 1:
                    result = result * 1e-18;
                    break;
                case 2:
                    result = result * 9.999999999e-16;
                    break;
                case 3:
                    result = result * 1e-12;
                    break;
                case 4:
                    result = result * 1e-09;
                    break;
                case 5:
                    result = result * 1e-06;
                    break;
                case 6:
                case 19:
                    result = result * 0.001;
                    break;
                case 7:
                    result = result * 0.01;
                    break;
                case 8:
                    result = result * 0.1;
                    break;
                case 9:
                    result = result * 100;
                    break;
                case 10:
                    result = result * 0.0006213712;
                    break;
                case 11:
                    result = result * 0.0005395941;
                    break;
                case 12:
                    result = result * 0.0020425858;
                    break;
                case 13:
                    result = result * 0.0037854118;
                    break;
                case 14:
                    result = result * 3.7854117834;
                    break;
                case 15:
                    result = result * 4.5460992939;
                    break;
                case 16:
                    result = result * 0.0023521458;
                    break;
                case 17:
                    result = result * 0.0028248094;
                    break;
                case 18:
                    result = result * 1000;
                    break;
                case 20:
                    result = result * 764.55485817;
                    break;
                case 21:
                    result = result * 28.316846593;
                    break;
                case 22:
                    result = result * 0.016387064;
                    break;
                case 23:
                    result = result * 0.9463529464;
                    break;
                case 24:
                    result = result * 1.136524823;
                    break;
                case 25:
                    result = result * 0.473176473;
                    break;
                case 26:
                    result = result * 0.5682624117;
                    break;
                case 27:
                    result = result * 0.2365882365;
                    break;
                case 28:
                    result = result * 0.2841312059;
                    break;
                case 29:
                    result = result * 0.0295735296;
                    break;
                case 30:
                    result = result * 0.0284131206;
                    break;
                case 32:
                    result = 100000 / result;
                    break;
                case 33:
                    result = 425.1437075 / result;
                    break;
                case 34:
                    result = 42514.37075 / result;
                    break;
                case 35:
                    result = 354.00618996 / result;
                    break;
                case 36:
                    result = 35400.618996 / result;
                    break;
            }

            // Double.equals compares bit patterns, so only positive zero is printed raw by
            // String.valueOf as "0.0". Negative zero, such as -0.0 from code 0 to code 1, fails
            // the check and goes to the formatter, as do Infinity and NaN.
            return Double.valueOf(result).equals(0.0) ? String.valueOf(result) : FormatUtils.Companion.format(result, commaPosition, maxInteger, maxFractional);
        }

        /**
         * Private, so the static initializer below is the only place shown that creates an
         * instance.
         */
        private Converter() {
        }
    }

    static {
        // Runs once during class initialization, so converter is assigned before any outside code
        // can read it.
        converter = new Converter();
    }
}
