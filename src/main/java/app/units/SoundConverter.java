/*
 * Converts a number between unit codes 0, 1 and 2, whose divisors are 1, 10 and 1.151277918,
 * through the single static Converter instance. It returns the result as formatted text, or as
 * plain "0.0" for positive zero.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SoundConverter {

    public static final Converter converter = new Converter(null);

    public static final class Converter {

        public Converter(DefaultConstructorMarker marker) {
            this();
        }

        private Converter() {
        }

        // Converts through a base unit: divide by the source unit's factor, then multiply by the target unit's factor.
        public final String convert(int fromUnit, int toUnit, double value, int maxFraction, int minFraction, int groupSeparator) {
            double factor;
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.format(value, maxFraction, minFraction, groupSeparator);
            }
            // The variable factor receives the value already divided by the source divisor. An
            // unrecognised source gives 0, and an unrecognised target leaves the base value.
            // Example: value 30 from code 1 to code 0 gives 30 / 10 = 3, then 3 * 1 = 3.
            if (fromUnit == 0) {
                factor = value / ((double) 1);
            } else if (fromUnit == 1) {
                factor = value / ((double) 10);
            } else if (fromUnit != 2) {
                factor = 0d;
            } else {
                factor = value / 1.151277918d;
            }
            double cUnit = factor;
            if (toUnit == 0) {
                cUnit *= (double) 1;
            } else if (toUnit == 1) {
                cUnit *= (double) 10;
            } else if (toUnit == 2) {
                cUnit *= 1.151277918d;
            }
            double result = cUnit;
            if (Double.valueOf(result).equals(0.0d)) {
                return String.valueOf(result);
            }
            return FormatUtils.Companion.format(result, maxFraction, minFraction, groupSeparator);
        }

    }

}
