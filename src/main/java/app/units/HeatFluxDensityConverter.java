/*
 * Converts a number between integer unit codes 0 to 25 and returns it as formatted text. Each code
 * has a factor giving how many of that unit equal one base unit, and codes 0 and 4 have factor 1.
 * convert divides by the source factor and then multiplies by the target factor from a matching
 * table. The product goes to FormatUtils.Companion.format unless it is positive zero, which is
 * returned as "0.0". The one shared instance has no fields, so calls cannot affect each other.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HeatFluxDensityConverter {

    public static final HeatFluxDensityConverter.Impl instance = new HeatFluxDensityConverter.Impl(
            null);

    public static final class Impl {

        /**
         * The result equals value × targetFactor ÷ sourceFactor. radix, minDigits and maxDigits
         * affect only the final formatting.
         */
        public final String convert(int fromUnit, int toUnit, double value, int radix, int minDigits, int maxDigits) {
            // Same-code requests skip both tables and format the input unchanged, whether or not
            // the code has a case.
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.format(value, radix, minDigits, maxDigits);
            } else {
                // Convert to the base unit first, then to the target unit.
                double result = 0.0;
                // Without a default branch, an unknown fromUnit leaves result at 0.0, so the
                // method returns "0.0".
                switch (fromUnit) {
                    // Codes 0 and 4 are both base units, so converting between them returns the
                    // input.
                    case 0:
                    case 4:
                        result = value / (double) 1;
                        break;
                    case 12:
                        result = value / 0.086042065;
                        break;
                    case 21:
                        // The smallest factor here. Dividing by it multiplies by about 1.63
                        // million, so 6.119029147E-7 from this code gives 1 base unit.
                        result = value / 6.119029147E-7;
                        break;
                    case 1:
                        result = value / 0.001;
                        break;
                    case 2:
                        result = value / 0.0001;
                        break;
                    case 3:
                        result = value / 0.00064516;
                        break;
                    case 5:
                        result = value / 0.8598452279;
                        break;
                    case 6:
                        result = value / 0.0798822356;
                        break;
                    case 7:
                        result = value / 0.0000238846;
                        break;
                    case 8:
                        result = value / 0.0014330754;
                        break;
                    case 13:
                        // A large factor: a value of 7,200,000 from code 13 gives 2 base units,
                        // and sending that to code 14 gives 2 × 36000 = 72000.
                        result = value / (double) 3600000;
                        break;
                    case 9:
                        result = value / 0.0859845228;
                        break;
                    case 14:
                        result = value / (double) 36000;
                        break;
                    case 18:
                        result = value / 0.0000880551;
                        break;
                    case 10:
                        result = value / 0.0000239006;
                        break;
                    case 11:
                        result = value / 0.0014340344;
                        break;
                    case 19:
                        result = value / 0.0052833055;
                        break;
                    case 22:
                        result = value / 0.000088114;
                        break;
                    case 15:
                        result = value / 4.111305952;
                        break;
                    case 20:
                        result = value / 0.3169983306;
                        break;
                    case 23:
                        result = value / 0.0052868412;
                        break;
                    case 16:
                        result = value / 0.0001245850;
                        break;
                    case 17:
                        result = value / 0.0001263130;
                        break;
                    case 24:
                        result = value / 0.317210471;
                        break;
                    case 25:
                        result = value / 0.1761101819;
                }

                // Multiplies by the target factor, pairing each code with the same factor as the
                // source switch. A toUnit without a case leaves result in base units, unscaled.
                switch (toUnit) {
                    case 0:
                    case 4:
                        result *= (double) 1;
                        break;
                    case 12:
                        // Example: 1 base unit sent to code 12 becomes 0.086042065, and
                        // 0.086042065 from code 12 becomes 1 base unit again.
                        result *= 0.086042065;
                        break;
                    case 21:
                        result *= 6.119029147E-7;
                        break;
                    case 1:
                        result *= 0.001;
                        break;
                    case 2:
                        result *= 0.0001;
                        break;
                    case 3:
                        result *= 0.00064516;
                        break;
                    case 5:
                        result *= 0.8598452279;
                        break;
                    case 6:
                        result *= 0.0798822356;
                        break;
                    case 7:
                        result *= 0.0000238846;
                        break;
                    case 8:
                        result *= 0.0014330754;
                        break;
                    case 13:
                        result *= (double) 3600000;
                        break;
                    case 9:
                        result *= 0.0859845228;
                        break;
                    case 14:
                        result *= (double) 36000;
                        break;
                    case 18:
                        result *= 0.0000880551;
                        break;
                    case 10:
                        result *= 0.0000239006;
                        break;
                    case 11:
                        result *= 0.0014340344;
                        break;
                    case 19:
                        result *= 0.0052833055;
                        break;
                    case 22:
                        result *= 0.000088114;
                        break;
                    case 15:
                        result *= 4.111305952;
                        break;
                    case 20:
                        result *= 0.3169983306;
                        break;
                    case 23:
                        result *= 0.0052868412;
                        break;
                    case 16:
                        result *= 0.0001245850;
                        break;
                    case 17:
                        result *= 0.0001263130;
                        break;
                    case 24:
                        result *= 0.317210471;
                        break;
                    case 25:
                        result *= 0.1761101819;
                }

                // Only positive zero matches Double.equals against 0.0, so negative zero and NaN
                // still go to FormatUtils.
                if (Double.valueOf(result).equals(0.0)) {
                    return String.valueOf(result);
                } else {
                    return FormatUtils.Companion.format(result, radix, minDigits, maxDigits);
                }
            }
        }

        /**
         * The marker argument is ignored. instance passes null here, and the call delegates to the
         * private constructor.
         */
        public Impl(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Impl() {
        }
    }
}
