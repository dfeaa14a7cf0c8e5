package app.units;

public abstract class NumberFormatter {

    // This method decides how to format the number: either as an integer if it has no fractional part,
    // or with two decimal places otherwise.
    public static String formatNumber(float number) {
        // NaN and values beyond the long range fail this check and go to %.2f, which uses the
        // default locale.
        if (number == (long) number) {
            // Integer case: number has no fractional part
            return String.format("%d", (long) number);
        } else {
            // Floating-point case: number has a fractional part
            // Format to two decimal places
            return String.format("%.2f", number);
        }
    }
}
