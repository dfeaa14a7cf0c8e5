/*
 * Converts a number between unit indexes 0 to 14 by dividing by the source index's factor, which
 * brings it to unit 1, and then multiplying by the target index's factor. The result goes to
 * FormatUtils.formatter with the caller's precision, decimal-place and separator modes. Indexes 5
 * and 9 share a factor, as do 6 and 7, and 11 and 12, so each pair converts between its members
 * without a change in value, up to rounding.
 */
package app.units;

public abstract class TypographyConverter {
    /**
     * This is the single shared instance, because the private constructor below blocks any other.
     */
    public static final Converter converter = new Converter();

    public static final class Converter {
        // Unit 1 is the base unit: the value is first brought to it, then to the target unit.
        public final String convert(int fromUnit, int toUnit, double value, int precisionMode, int decimalPlaces, int separatorMode) {
            // When the indexes are equal, both tables are skipped, so even an unlisted index
            // formats the input as given: convert(99, 99, 5.0, …) formats 5.0.
            if (fromUnit == toUnit) {
                return FormatUtils.formatter.format(value, precisionMode, decimalPlaces, separatorMode);
            }
            switch (fromUnit) {
                case 0:
                    value /= 56692.913386d;
                    break;
                case 1:
                    value /= (double) 1;
                    break;
                case 2:
                    value /= (double) 100;
                    break;
                case 3:
                    value /= (double) 1000;
                    break;
                case 4:
                    value /= 472.44094488d;
                    break;
                case 5:
                case 9:
                    value /= 236.22047244d;
                    break;
                case 6:
                case 7:
                    value /= 3779.5275591d;
                    break;
                case 8:
                    value /= 39.37007874d;
                    break;
                case 10:
                    value /= 237.10630158d;
                    break;
                case 11:
                case 12:
                    value /= 2834.6456693d;
                    break;
                case 13:
                    value /= 2845.2755906d;
                    break;
                case 14:
                    value /= 5690.5511811d;
                    break;
                // An unknown source index zeroes the value, and the zero check at the end turns
                // that into the unformatted string "0.0".
                default:
                    value = 0.0d;
                    break;
            }
            // There is no default here, so an unlisted target index leaves the value in unit 1.
            // For example, convert(2, 3, 50.0, …) gives 50 / 100 = 0.5, then 0.5 × 1000 = 500.
            switch (toUnit) {
                case 0:
                    value *= 56692.913386d;
                    break;
                case 1:
                    value *= (double) 1;
                    break;
                case 2:
                    value *= (double) 100;
                    break;
                case 3:
                    value *= (double) 1000;
                    break;
                case 4:
                    value *= 472.44094488d;
                    break;
                case 5:
                case 9:
                    value *= 236.22047244d;
                    break;
                case 6:
                case 7:
                    value *= 3779.5275591d;
                    break;
                case 8:
                    value *= 39.37007874d;
                    break;
                case 10:
                    value *= 237.10630158d;
                    break;
                case 11:
                case 12:
                    value *= 2834.6456693d;
                    break;
                case 13:
                    value *= 2845.2755906d;
                    break;
                case 14:
                    value *= 5690.5511811d;
                    break;
            }
            // Double.equals compares bit patterns, so only positive zero takes the String.valueOf
            // branch and yields "0.0", while negative zero still goes to the formatter.
            return Double.valueOf(value).equals(0.0d) ? String.valueOf(value) : FormatUtils.formatter.format(value, precisionMode, decimalPlaces, separatorMode);
        }

        private Converter() {
        }
    }
}
