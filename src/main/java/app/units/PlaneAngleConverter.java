/*
 * Converts an angle between numbered units by passing through degrees. The first switch divides
 * the value by the source unit's per-degree factor, and the second multiplies by the target unit's
 * factor. The result is then formatted by FormatUtils.Companion.formatValue with the caller's
 * digit limits. The class only holds its static Companion instance.
 */
package app.units;

public abstract class PlaneAngleConverter {

    public static final Companion Companion = new Companion();

    public static final class Companion{

        private Companion() {}

        /**
         * Equal units skip conversion and only format the value. Example: fromUnit 3 with value
         * 120 gives 120 / 60 = 2 degrees, and toUnit 4 then gives 2 × 3600 = 7200.
         */
        public final String convertUnits(int fromUnit, int toUnit, double value, int minFraction, int maxFraction, int MaxInteger) {

            if( fromUnit == toUnit){
                return FormatUtils.Companion.formatValue(value, minFraction, maxFraction, MaxInteger);
            }

            double baseValue = 0;

            // Convert the input to degrees
            switch (fromUnit) {
                // Codes 2 and 5 share one factor, as do 8 to 10 and 11 to 12. An unknown fromUnit
                // sets the base to 0, so the result is 0 whatever the target.
                case 0:
                    baseValue = value / 1;
                    break;
                case 1:
                    baseValue = value / 0.0174532925;
                    break;
                case 2:
                    baseValue = value / 1.1111111111;
                    break;
                case 3:
                    baseValue = value / 60;
                    break;
                case 4:
                    baseValue = value / 3600;
                    break;
                case 5:
                    baseValue = value / 1.1111111111;
                    break;
                case 6:
                    baseValue = value / 0.0333333333;
                    break;
                case 7:
                    baseValue = value / 17.777777778;
                    break;
                case 8:
                case 9:
                case 10:
                    baseValue = value / 0.0027777778;
                    break;
                case 11:
                case 12:
                    baseValue = value / 0.0111111111;
                    break;
                case 13:
                    baseValue = value / 0.0166666667;
                    break;
                default:
                    baseValue = 0;
            }

            // Convert degrees to the target unit; unknown targets keep degrees
            switch (toUnit) {
                case 0:
                    baseValue *= 1;
                    break;
                case 1:
                    baseValue *= 0.0174532925;
                    break;
                case 2:
                case 5:
                    baseValue *= 1.1111111111;
                    break;
                case 3:
                    baseValue *= 60;
                    break;
                case 4:
                    baseValue *= 3600;
                    break;
                case 6:
                    baseValue *= 0.0333333333;
                    break;
                case 7:
                    baseValue *= 17.777777778;
                    break;
                case 8:
                case 9:
                case 10:
                    baseValue *= 0.0027777778;
                    break;
                case 11:
                case 12:
                    baseValue *= 0.0111111111;
                    break;
                case 13:
                    baseValue *= 0.0166666667;
                    break;
                default:
                    break;
            }

            // Double.equals compares bit patterns, so an exact 0.0 is returned as the plain string
            // "0.0" without formatting, while −0.0 still goes through formatValue.
            if(Double.valueOf(baseValue).equals(Double.valueOf(0))){
                return String.valueOf(baseValue);
            } else {
                return FormatUtils.Companion.formatValue(baseValue, minFraction, maxFraction, MaxInteger);
            }
        }
    }

}
