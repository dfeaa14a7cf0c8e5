package app.units;

/**
 * Category 34: power. Index 0 is the watt; each factor is how many of that unit make one watt, so
 * 1 kW (index 6) is 1000 W and 1 mechanical horsepower (index 17) is 745.7 W.
 */
public abstract class PowerConverter {
    public static final Companion Companion = new Companion();

    private static final double[] FACTORS = {1, 1e-18, 1e-15, 1e-12, 1e-9, 1e-6, 1e-3, 1e-2, 1e-1, 1e1, 1e2,
            1e3, 1e6, 1e9, 1e12, 1e15, 1e18, 1 / 745.69987158, 1 / 735.49875, 1 / 746.0, 1 / 9809.5,
            3.4121416331, 0.0009478171, 0.8598452279, 0.2388458966, 1 / 3516.8528421, 1e7, 0.7375621493, 1};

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
