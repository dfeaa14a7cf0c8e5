package app.units;

/**
 * Category 25: the SI prefixes. Index 0 is the plain number; each factor is how many of that unit
 * make one plain unit, so 1 kilo (index 8) is 1000 plain.
 */
public abstract class PrefixConverter {
    public static final Companion Companion = new Companion();

    private static final double[] FACTORS = {1, 1e-24, 1e-21, 1e-18, 1e-15, 1e-12, 1e-9, 1e-6, 1e-3, 1e-2,
            1e-1, 1e1, 1e2, 1e3, 1e6, 1e9, 1e12, 1e15, 1e18, 1e21, 1e24};

    public static final class Companion {
        private Companion() {
        }

        public final String convert(int fromUnit, int toUnit, double value, int digits, int scale, int extra) {
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.format(value, digits, scale, extra);
            }
            return FormatUtils.Companion.format(value / FACTORS[fromUnit] * FACTORS[toUnit], digits, scale, extra);
        }
    }
}
