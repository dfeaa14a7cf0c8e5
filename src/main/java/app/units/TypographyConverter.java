package app.units;

public abstract class TypographyConverter {
    public static final ImperialFactors factors = new ImperialFactors();

    public static final class ImperialFactors {
        // Unit 1 is the base unit: the value is first brought to it, then to the target unit.
        public final String convert(int i, int i2, double d, int i3, int i4, int i5) {
            if (i == i2) {
                return FormatUtils.formatter.format(d, i3, i4, i5);
            }
            // Each index divides by its factor here and multiplies by the same factor below.
            // Indices that share a case share a factor, so converting between 5 and 9, 6 and 7, or
            // 11 and 12 leaves the value unchanged up to rounding. Example: 2 of unit 3 gives 2 /
            // 1000 = 0.002, and unit 2 then gives 0.002 * 100 = 0.2.
            switch (i) {
                case 0:
                    d /= 56692.913386d;
                    break;
                case 1:
                    d /= (double) 1;
                    break;
                case 2:
                    d /= (double) 100;
                    break;
                case 3:
                    d /= (double) 1000;
                    break;
                case 4:
                    d /= 472.44094488d;
                    break;
                case 5:
                case 9:
                    d /= 236.22047244d;
                    break;
                case 6:
                case 7:
                    d /= 3779.5275591d;
                    break;
                case 8:
                    d /= 39.37007874d;
                    break;
                case 10:
                    d /= 237.10630158d;
                    break;
                case 11:
                case 12:
                    d /= 2834.6456693d;
                    break;
                case 13:
                    d /= 2845.2755906d;
                    break;
                case 14:
                    d /= 5690.5511811d;
                    break;
                default:
                    // An unknown source ends as "0.0" through the final zero check.
                    d = 0.0d;
                    break;
            }
            // There is no default, so an unknown target returns the value in unit 1.
            switch (i2) {
                case 0:
                    d *= 56692.913386d;
                    break;
                case 1:
                    d *= (double) 1;
                    break;
                case 2:
                    d *= (double) 100;
                    break;
                case 3:
                    d *= (double) 1000;
                    break;
                case 4:
                    d *= 472.44094488d;
                    break;
                case 5:
                case 9:
                    d *= 236.22047244d;
                    break;
                case 6:
                case 7:
                    d *= 3779.5275591d;
                    break;
                case 8:
                    d *= 39.37007874d;
                    break;
                case 10:
                    d *= 237.10630158d;
                    break;
                case 11:
                case 12:
                    d *= 2834.6456693d;
                    break;
                case 13:
                    d *= 2845.2755906d;
                    break;
                case 14:
                    d *= 5690.5511811d;
                    break;
            }
            return Double.valueOf(d).equals(0.0d) ? String.valueOf(d) : FormatUtils.formatter.format(d, i3, i4, i5);
        }

        private ImperialFactors() {
        }
    }
}
