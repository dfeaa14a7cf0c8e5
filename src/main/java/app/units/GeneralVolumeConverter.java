/*
 * Converts a number between two integer unit codes and returns the result as formatted text. Each
 * code is paired with a factor giving how many of that unit make one base unit, and the base unit
 * is the one whose factor is 1. convert divides the input by the source factor to reach the base
 * unit, then multiplies by the target factor, then passes the product to
 * FormatUtils.Companion.format with the caller's radix and digit limits. Callers reach the logic
 * through the static instance. Its Impl keeps no fields, so each call depends only on its
 * arguments.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract, with no members of its own beyond instance, so conversions go through instance rather
 * than through an object of this class.
 */
public abstract class GeneralVolumeConverter {

    /**
     * Created once when the class is initialised, with null for the marker argument. The Impl
     * constructor ignores that argument and delegates to the private no-argument constructor.
     */
    public static final GeneralVolumeConverter.Impl instance = new GeneralVolumeConverter.Impl(
            null);

    /**
     * Holds no fields, so repeated or concurrent calls on the one instance cannot affect each
     * other's results.
     */
    public static final class Impl {

        /**
         * Returns value expressed in toUnit, equal to value × targetFactor ÷ sourceFactor with
         * each factor taken from the matching switch. radix, minDigits and maxDigits play no part
         * in the arithmetic and are passed unchanged to FormatUtils.
         */
        public final String convert(int fromUnit, int toUnit, double value, int radix, int minDigits, int maxDigits) {
            // Equal codes skip both tables, so the input is formatted unscaled. This holds even
            // for a code that has no case, and a zero input goes to FormatUtils instead of the
            // "0.0" branch at the end.
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.format(value, radix, minDigits, maxDigits);
            } else {
                // Convert to the base unit first, then to the target unit.
                double result = 0.0;
                // Divides by the source factor to reach the base unit. There is no default branch,
                // so a fromUnit without a case leaves result at 0.0, and the final check then
                // returns "0.0" whatever the target.
                switch (fromUnit) {
                    // Factor 1 marks the base unit. These three codes give identical results
                    // whether they are the source or the target.
                    case 0:
                    case 22:
                    case 61:
                        result = value / (double) 1;
                        break;
                    case 1:
                        // The text parses to 1e-9, so dividing by it multiplies by a billion: a
                        // value of 2 becomes 2e9 base units.
                        result = value / Double.parseDouble("1.E-9");
                        break;
                    case 12:
                        result = value / Double.parseDouble("2.399127585E-10");
                        break;
                    case 17:
                        result = value / Double.parseDouble("1.E-15");
                        break;
                    case 18:
                        result = value / Double.parseDouble("1.E-12");
                        break;
                    case 19:
                        // Same factor as code 1, so codes 1 and 19 are interchangeable as source
                        // or target.
                        result = value / Double.parseDouble("1.E-9");
                        break;
                    case 2:
                    case 5:
                    case 32:
                        // Codes 2, 5 and 32 share one factor, so converting between any two of
                        // them returns the input up to floating-point rounding.
                        result = value / (double) 1000000;
                        break;
                    case 21:
                        result = value / 0.001;
                        break;
                    case 3:
                    case 27:
                        // Codes 3 and 27 share the factor 1e9, so a value of 4e9 becomes 4 base
                        // units.
                        result = value / (double) 1000000000;
                        break;
                    case 4:
                    case 16:
                        result = value / (double) 1000;
                        break;
                    case 28:
                        // The factor is written as an integer literal and widened to double, so a
                        // value of 5e12 divided by it gives 5 base units.
                        result = value / (double) 1000000000000L;
                        break;
                    case 29:
                        result = value / (double) 1000000000000000L;
                        break;
                    case 30:
                        result = value / (double) 1000000000000000000L;
                        break;
                    case 31:
                        // Largest factor in the table. Converting from here to code 17 scales the
                        // input by 1e-21 × 1e-15 = 1e-36, so a very small input such as 1e-300
                        // underflows to zero and is returned as "0.0".
                        result = value / Double.parseDouble("1.E+21");
                        break;
                    case 6:
                        // Worked case: a value of 264.17205236 from this code becomes exactly 1
                        // base unit, and 528.34410472 becomes 2.
                        result = value / 264.17205236;
                        break;
                    case 20:
                        // Dividing by 0.000001 multiplies by a million, so a value of 3 becomes
                        // 3,000,000 base units.
                        result = value / 0.000001;
                        break;
                    case 34:
                        result = value / 6.2898107704;
                        break;
                    case 35:
                        result = value / 8.3864143606;
                        break;
                    case 36:
                        result = value / 6.1102568972;
                        break;
                    case 7:
                        result = value / 1056.6882094;
                        break;
                    case 57:
                        result = value / 0.0008107132;
                        break;
                    case 58:
                        result = value / 0.0008107083;
                        break;
                    case 8:
                        result = value / 2113.3764189;
                        break;
                    case 37:
                        result = value / 219.9692483;
                        break;
                    case 59:
                        result = value / 0.0097285583;
                        break;
                    case 70:
                        result = value / 45.454545455;
                        break;
                    case 13:
                        result = value / 1.3079506193;
                        break;
                    case 73:
                        result = value / 3272.7272727;
                        break;
                    case 38:
                        result = value / 879.8769932;
                        break;
                    case 39:
                        result = value / 1759.7539864;
                        break;
                    case 40:
                        result = value / (double) 4000;
                        break;
                    case 23:
                    // Codes 23 and 62 share the factor 10, so a value of 50 becomes 5 base units.
                    case 62:
                        result = value / (double) 10;
                        break;
                    case 24:
                        result = value / (double) 100;
                        break;
                    case 60:
                        // Dividing by 0.1 multiplies by ten, so 0.7 becomes about 7 base units,
                        // subject to binary rounding of 0.1.
                        result = value / 0.1;
                        break;
                    case 25:
                        result = value / (double) 10000;
                        break;
                    case 26:
                        result = value / (double) 100000;
                        break;
                    case 66:
                        result = value / 423.77600066;
                        break;
                    case 9:
                    // Codes 9 and 74 share one factor, so they behave identically.
                    case 74:
                        result = value / 4226.7528377;
                        break;
                    case 41:
                        result = value / 3519.5079728;
                        break;
                    case 71:
                        result = value / 272.72727273;
                        break;
                    case 63:
                        result = value / 0.2758958338;
                        break;
                    case 64:
                        result = value / 1.0483017951;
                        break;
                    case 54:
                    // Codes 54, 55 and 56 share one factor, so conversions among them return the
                    // input up to rounding.
                    case 55:
                    case 56:
                        result = value / 0.3531466672;
                        break;
                    case 15:
                        result = value / 61023.744095;
                        break;
                    case 75:
                        result = value / Double.parseDouble("9.233610341E-22");
                        break;
                    case 65:
                        result = value / 4.1932071803;
                        break;
                    case 14:
                        result = value / 35.314666721;
                        break;
                    case 42:
                        result = value / 33814.022702;
                        break;
                    case 10:
                        result = value / 67628.045404;
                        break;
                    case 72:
                        result = value / 818.18181818;
                        break;
                    case 11:
                        result = value / 202884.13621;
                        break;
                    case 33:
                        result = value / (double) 20000000;
                        break;
                    case 43:
                        result = value / 35195.079728;
                        break;
                    case 44:
                        result = value / 66666.666667;
                        break;
                    case 68:
                    // Codes 68 and 69 share one factor, so converting between them returns the
                    // input up to rounding.
                    case 69:
                        result = value / 4.5454545455;
                        break;
                    case 45:
                        result = value / 56312.127565;
                        break;
                    case 46:
                        result = value / 101442.06811;
                        break;
                    case 47:
                        result = value / 84468.191347;
                        break;
                    case 48:
                        result = value / (double) 200000;
                        break;
                    case 49:
                        result = value / 168936.38269;
                        break;
                    case 50:
                        result = value / 8453.5056755;
                        break;
                    case 51:
                        result = value / 7039.0159456;
                        break;
                    case 52:
                        // The D suffix only marks a double literal, and the factor is used like
                        // the others.
                        result = value / 16230730.897D;
                        break;
                    case 53:
                        result = value / 16893638.269D;
                        break;
                    // The last case has no break. None is needed because the switch ends here and
                    // nothing follows for it to fall into.
                    case 67:
                        result = value / 270512.18161;
                }

                // Multiplies by the target factor, pairing each code with the same factor as the
                // switch above. Example: fromUnit 4 to toUnit 2 with value 3 gives 3 ÷ 1000 =
                // 0.003 base units, then 0.003 × 1000000 = 3000. A toUnit without a case leaves
                // result in base units, unscaled.
                switch (toUnit) {
                    case 0:
                    case 22:
                    case 61:
                        // Multiplying by 1 leaves the base-unit value as the answer.
                        result *= (double) 1;
                        break;
                    case 1:
                        result *= Double.parseDouble("1.E-9");
                        break;
                    case 12:
                        result *= Double.parseDouble("2.399127585E-10");
                        break;
                    case 17:
                        result *= Double.parseDouble("1.E-15");
                        break;
                    case 18:
                        result *= Double.parseDouble("1.E-12");
                        break;
                    case 19:
                        result *= Double.parseDouble("1.E-9");
                        break;
                    case 2:
                    case 5:
                    case 32:
                        result *= (double) 1000000;
                        break;
                    case 21:
                        result *= 0.001;
                        break;
                    case 3:
                    case 27:
                        result *= (double) 1000000000;
                        break;
                    case 4:
                    case 16:
                        result *= (double) 1000;
                        break;
                    case 28:
                        result *= (double) 1000000000000L;
                        break;
                    case 29:
                        result *= (double) 1000000000000000L;
                        break;
                    case 30:
                        // A value of 2 base units becomes 2e18 here. Combined with a small source
                        // factor such as code 17, a value of 1e300 becomes 1e315 in base units,
                        // which is already past the double range and becomes Infinity.
                        result *= (double) 1000000000000000000L;
                        break;
                    case 31:
                        result *= Double.parseDouble("1.E+21");
                        break;
                    case 6:
                        result *= 264.17205236;
                        break;
                    case 20:
                        result *= 0.000001;
                        break;
                    case 34:
                        result *= 6.2898107704;
                        break;
                    case 35:
                        result *= 8.3864143606;
                        break;
                    case 36:
                        result *= 6.1102568972;
                        break;
                    case 7:
                        result *= 1056.6882094;
                        break;
                    case 57:
                        result *= 0.0008107132;
                        break;
                    case 58:
                        result *= 0.0008107083;
                        break;
                    case 8:
                        result *= 2113.3764189;
                        break;
                    case 37:
                        result *= 219.9692483;
                        break;
                    case 59:
                        result *= 0.0097285583;
                        break;
                    case 70:
                        result *= 45.454545455;
                        break;
                    case 13:
                        result *= 1.3079506193;
                        break;
                    case 73:
                        result *= 3272.7272727;
                        break;
                    case 38:
                        result *= 879.8769932;
                        break;
                    case 39:
                        result *= 1759.7539864;
                        break;
                    case 40:
                        result *= (double) 4000;
                        break;
                    case 23:
                    case 62:
                        result *= (double) 10;
                        break;
                    case 24:
                        result *= (double) 100;
                        break;
                    case 60:
                        result *= 0.1;
                        break;
                    case 25:
                        result *= (double) 10000;
                        break;
                    case 26:
                        result *= (double) 100000;
                        break;
                    case 66:
                        result *= 423.77600066;
                        break;
                    case 9:
                    case 74:
                        result *= 4226.7528377;
                        break;
                    case 41:
                        result *= 3519.5079728;
                        break;
                    case 71:
                        result *= 272.72727273;
                        break;
                    case 63:
                        result *= 0.2758958338;
                        break;
                    case 64:
                        result *= 1.0483017951;
                        break;
                    case 54:
                    case 55:
                    case 56:
                        result *= 0.3531466672;
                        break;
                    case 15:
                        result *= 61023.744095;
                        break;
                    case 75:
                        result *= Double.parseDouble("9.233610341E-22");
                        break;
                    case 65:
                        result *= 4.1932071803;
                        break;
                    case 14:
                        result *= 35.314666721;
                        break;
                    case 42:
                        result *= 33814.022702;
                        break;
                    case 10:
                        result *= 67628.045404;
                        break;
                    case 72:
                        result *= 818.18181818;
                        break;
                    case 11:
                        result *= 202884.13621;
                        break;
                    case 33:
                        result *= (double) 20000000;
                        break;
                    case 43:
                        result *= 35195.079728;
                        break;
                    case 44:
                        result *= 66666.666667;
                        break;
                    case 68:
                    case 69:
                        result *= 4.5454545455;
                        break;
                    case 45:
                        result *= 56312.127565;
                        break;
                    case 46:
                        result *= 101442.06811;
                        break;
                    case 47:
                        result *= 84468.191347;
                        break;
                    case 48:
                        result *= (double) 200000;
                        break;
                    case 49:
                        result *= 168936.38269;
                        break;
                    case 50:
                        result *= 8453.5056755;
                        break;
                    case 51:
                        result *= 7039.0159456;
                        break;
                    case 52:
                        result *= 16230730.897D;
                        break;
                    case 53:
                        result *= 16893638.269D;
                        break;
                    case 67:
                        result *= 270512.18161;
                }

                // Double.equals compares bit patterns, so only positive zero takes this branch and
                // yields the text "0.0". Negative zero, NaN and infinities go on to FormatUtils.
                if (Double.valueOf(result).equals(0.0)) {
                    return String.valueOf(result);
                } else {
                    // Non-zero results, including infinities from overflow, are formatted with the
                    // caller's radix and digit limits.
                    return FormatUtils.Companion.format(result, radix, minDigits, maxDigits);
                }
            }
        }

        /**
         * The public constructor used by instance. Its marker argument is ignored, so null is
         * accepted.
         */
        public Impl(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Private, so outside code can build an Impl only through the marker constructor.
         */
        private Impl() {
        }
    }
}
