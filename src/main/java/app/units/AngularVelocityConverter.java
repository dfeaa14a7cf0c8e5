/*
 * Converts a value between twelve units chosen by index, then formats the result through
 * FormatUtils. Each index has one factor. The value is divided by the source factor to reach unit
 * 0, whose factor is 1, and then multiplied by the target factor. Equal indices skip the
 * arithmetic and format the input as given.
 */
package app.units;

public abstract class AngularVelocityConverter {

  public final static Companion INSTANCE = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public final String convertAngle(int fromUnit, int toUnit, double value, int digits, int printStyle, int settingsPowerToSystem) {
            if (fromUnit == toUnit) {
                return(FormatUtils.Companion.formatValue(value, digits, printStyle, settingsPowerToSystem));
            }
            else {
                // Convert to the base unit, then from it to the target unit
                double x = 0.0;
                switch (fromUnit) {
                    // An index outside 0 to 11 matches no case, so x stays 0.0. Worked example:
                    // fromUnit 3, toUnit 1 and value 2 give 2 / 60, about 0.0333, then times
                    // 86400, which is 2880.
                    case 0 -> x = value / 1;
                    case 1 -> x = value / 86400;
                    case 2 -> x = value / 3600;
                    case 3 -> x = value / 60;
                    case 4 -> x = value / 4.9503553499E6;
                    case 5 -> x = value / 206264.80625;
                    case 6 -> x = value / 3437.7467708;
                    case 7 -> x = value / 57.295779513;
                    case 8 -> x = value / 13750.987083;
                    case 9 -> x = value / 572.95779513;
                    case 10 -> x = value / 9.5492965855;
                    case 11 -> x = value / 0.1591549431;
                }
                // A toUnit outside 0 to 11 matches no case, so x is left in unit 0.
                switch (toUnit) {
                    case 0 -> x *= 1;
                    case 1 -> x *= 86400;
                    case 2 -> x *= 3600;
                    case 3 -> x *= 60;
                    case 4 -> x *= 4.9503553499E6;
                    case 5 -> x *= 206264.80625;
                    case 6 -> x *= 3437.7467708;
                    case 7 -> x *= 57.295779513;
                    case 8 -> x *= 13750.987083;
                    case 9 -> x *= 572.95779513;
                    case 10 -> x *= 9.5492965855;
                    case 11 -> x *= 0.1591549431;
                }
                // Double.equals compares bit patterns, so only positive zero takes this branch and
                // comes back unformatted as "0.0". Negative zero goes to the formatter.
                if (Double.valueOf(x).equals(0.0)) {
                    return String.valueOf(x);
                }
                else {
                    return FormatUtils.Companion.formatValue(x, digits, printStyle, settingsPowerToSystem);
                }
            }
        }
    }
}
