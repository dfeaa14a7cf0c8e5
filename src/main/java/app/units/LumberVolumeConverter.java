/*
 * Converts a volume between seventeen units chosen by index and formats it with FormatUtils. Unit
 * 0 has factor 1 and is the pivot. The value is divided by the source unit's factor, then
 * multiplied by the target unit's factor. Matching indices format the input directly, so it
 * carries no rounding from the two steps.
 */
package app.units;

public abstract class LumberVolumeConverter {

    public final static Companion INSTANCE = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public final String convertVolume(int fromUnit, int toUnit, double value, int digits, int printStyle, int settingsPowerToSystem) {
            if (fromUnit == toUnit) {
                return FormatUtils.Companion.formatValue(value, digits, printStyle, settingsPowerToSystem);
            }
            else {
                // Convert to the base unit, then from it to the target unit
                double x = 0.0;
                switch (fromUnit) {
                    case 0 -> x = value / 1;
                    // Each factor is how many of that unit make one unit 0. Worked example:
                    // fromUnit 8, toUnit 1 and value 1 give 1 / 0.3531466672, about 2.8317, then
                    // times 35.31466672, which is 100 up to rounding.
                    case 1 -> x = value / 35.31466672;
                    case 2 -> x = value / 61023.74409;
                    case 3 -> x = value / 423.7760007;
                    case 4 -> x = value / 0.4237760007;
                    case 5 -> x = value / 0.2758958338;
                    case 6 -> x = value / 0.441433334;
                    case 7 -> x = value / 2.20716667;
                    case 8 -> x = value / 0.3531466672;
                    case 9 -> x = value / 24.92800004;
                    case 10 -> x = value / 10.59440002;
                    case 11 -> x = value / 6.726603185;
                    case 12 -> x = value / 3.390208005;
                    case 13 -> x = value / 1.695104003;
                    case 14 -> x = value / 1.130069335;
                    case 15 -> x = value / 0.8475520013;
                    case 16 -> x = value / 0.5650346675;
                }
                // A toUnit outside 0 to 16 matches no case and leaves x in unit 0. An unknown
                // fromUnit has already left x at 0.0.
                switch (toUnit) {
                    case 0 -> x *= 1;
                    case 1 -> x *= 35.31466672;
                    case 2 -> x *= 61023.74409;
                    case 3 -> x *= 423.7760007;
                    case 4 -> x *= 0.4237760007;
                    case 5 -> x *= 0.2758958338;
                    case 6 -> x *= 0.441433334;
                    case 7 -> x *= 2.20716667;
                    case 8 -> x *= 0.3531466672;
                    case 9 -> x *= 24.92800004;
                    case 10 -> x *= 10.59440002;
                    case 11 -> x *= 6.726603185;
                    case 12 -> x *= 3.390208005;
                    case 13 -> x *= 1.695104003;
                    case 14 -> x *= 1.130069335;
                    case 15 -> x *= 0.8475520013;
                    case 16 -> x *= 0.5650346675;
                }
                // Double.equals tells 0.0 from -0.0, so only positive zero bypasses the formatter
                // and is returned as "0.0". Every other result, including -0.0 and NaN, is
                // formatted with the caller's digits, printStyle and settingsPowerToSystem.
                return Double.valueOf(x).equals(0.0) ? String.valueOf(x) : FormatUtils.Companion.formatValue(x, digits, printStyle, settingsPowerToSystem);
            }
        }
    }
}
