/*
 * Converts an area value from one row of a unit list to another and returns it as display text.
 * The single convert method divides the input by the source row's factor to reach a common base,
 * multiplies by the target row's factor, and passes the result to
 * FormatUtils.Companion.formatValue with the caller's digit, exponent and integerDigit settings.
 * Callers go through the static converter field. The outer class is abstract and holds nothing
 * else, so no state is shared between calls.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Being abstract, it cannot be instantiated; the static converter field is the entry point.
 */
public abstract class AreaConverter {

    /**
     * Created once at class initialization with a null marker, which the public constructor
     * ignores; Converter has no fields, so one instance can serve every call.
     */
    public static final Converter converter = new Converter(null);

    public static final class Converter {
        private Converter() {
        }

        /**
         * Ignores the DefaultConstructorMarker argument and delegates to the private constructor,
         * which lets the outer class build the instance with null.
         */
        public Converter(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both switches use the same factor per row, once as divisor and once as multiplier, so a
         * factor f means one base unit equals f of that row's unit. For example, row 0 to row 1
         * with temp 50 gives 50 / 100 = 0.5, then 0.5 * 0.0001 = 0.00005.
         */
        public final String convert(int firstSelectedRow, int secondSelectedRow, double temp, int digit, int exponent, int integerDigit) {
            // Identical rows skip the arithmetic so the input is formatted unchanged; dividing and
            // then multiplying by the same factor could otherwise alter the last bits of the
            // value.
            if (firstSelectedRow == secondSelectedRow) {
                return FormatUtils.Companion.formatValue(temp, digit, exponent, integerDigit);
            }
            // Divide by the source unit's factor, then multiply by the target unit's factor
            double firstVal = 0.0;
            // There is no default branch: a source row outside 0 to 38 leaves firstVal at 0.0, so
            // the result is 0.0 whatever the target is.
            switch (firstSelectedRow) {
                case 0:
                    firstVal = temp / 100;
                    break;
                case 1:
                    firstVal = temp / 0.0001;
                    break;
                case 2:
                    firstVal = temp / 1000000;
                    break;
                case 3:
                    firstVal = temp / 100000000;
                    break;
                case 4:
                    firstVal = temp / 100000000000000L;
                    break;
                case 5:
                // Rows 5 and 11 share one factor, so converting between them returns the input,
                // apart from rounding.
                case 11:
                    firstVal = temp / 0.01;
                    break;
                case 6:
                    firstVal = temp / 0.0247105381;
                    break;
                case 7:
                case 21:
                    firstVal = temp / 0.0000386102;
                    break;
                case 8:
                    firstVal = temp / 119.59900463;
                    break;
                case 9:
                case 32:
                    firstVal = temp / 1076.3910417;
                    break;
                case 10:
                    firstVal = temp / 155000.31;
                    break;
                case 12:
                case 15:
                    firstVal = temp / 1;
                    break;
                case 13:
                    firstVal = temp / 10000;
                    break;
                case 14:
                    firstVal = temp / 1E20;
                    break;
                case 16:
                    firstVal = temp / 1E30;
                    break;
                case 17:
                    firstVal = temp / 0.0000386101;
                    break;
                case 18:
                    firstVal = temp / 1076.3867361;
                    break;
                case 19:
                    firstVal = temp / 197352.52414;
                    break;
                case 20:
                    firstVal = temp / 0.0000010725;
                    break;
                case 22:
                    firstVal = temp / 0.0247104393;
                    break;
                case 23:
                    firstVal = temp / 0.0988421526;
                    break;
                case 24:
                    firstVal = temp / 0.2471053815;
                    break;
                case 25:
                // Rows 25, 27 and 28 share a factor, so conversions among them also return the
                // input, apart from rounding.
                case 27:
                case 28:
                    firstVal = temp / 3.9536861035;
                    break;
                case 26:
                    firstVal = temp / 3.9536702887;
                    break;
                case 29:
                    firstVal = temp / 155000310001L;
                    break;
                case 30:
                    firstVal = temp / 197352524139L;
                    break;
                case 31:
                    firstVal = temp / 0.0001544409;
                    break;
                case 33:
                    firstVal = temp / 0.0247446216;
                    break;
                case 34:
                    firstVal = temp / 0.0254427314;
                    break;
                case 35:
                    firstVal = temp / 0.015625;
                    break;
                case 36:
                    firstVal = temp / 143.11536386;
                    break;
                case 37:
                    firstVal = temp / 15.901707096;
                    break;
                case 38:
                    firstVal = temp / 1.503202964E30;
                    break;
            }

            // Starting from firstVal means a target row outside the table returns the base value
            // itself rather than zero.
            double result = firstVal;
            // Each case mirrors the division switch with the same constant. The two switches must
            // be edited together, or a round trip from row A to B and back stops returning the
            // original value.
            switch (secondSelectedRow) {
                case 0:
                    result = firstVal * 100;
                    break;
                case 1:
                    result = firstVal * 0.0001;
                    break;
                case 2:
                    result = firstVal * 1000000;
                    break;
                case 3:
                    result = firstVal * 100000000;
                    break;
                case 4:
                    result = firstVal * 100000000000000L;
                    break;
                case 5:
                case 11:
                    result = firstVal * 0.01;
                    break;
                case 6:
                    result = firstVal * 0.0247105381;
                    break;
                case 7:
                case 21:
                    result = firstVal * 0.0000386102;
                    break;
                case 8:
                    result = firstVal * 119.59900463;
                    break;
                case 9:
                case 32:
                    result = firstVal * 1076.3910417;
                    break;
                case 10:
                    result = firstVal * 155000.31;
                    break;
                case 12:
                case 15:
                    result = firstVal * 1;
                    break;
                case 13:
                    result = firstVal * 10000;
                    break;
                case 14:
                    result = firstVal * 1E20;
                    break;
                case 16:
                    result = firstVal * 1E30;
                    break;
                case 17:
                    result = firstVal * 0.0000386101;
                    break;
                case 18:
                    result = firstVal * 1076.3867361;
                    break;
                case 19:
                    result = firstVal * 197352.52414;
                    break;
                case 20:
                    result = firstVal * 0.0000010725;
                    break;
                case 22:
                    result = firstVal * 0.0247104393;
                    break;
                case 23:
                    result = firstVal * 0.0988421526;
                    break;
                case 24:
                    result = firstVal * 0.2471053815;
                    break;
                case 25:
                case 27:
                case 28:
                    result = firstVal * 3.9536861035;
                    break;
                case 26:
                    result = firstVal * 3.9536702887;
                    break;
                case 29:
                    result = firstVal * 155000310001L;
                    break;
                case 30:
                    result = firstVal * 197352524139L;
                    break;
                case 31:
                    result = firstVal * 0.0001544409;
                    break;
                case 33:
                    result = firstVal * 0.0247446216;
                    break;
                case 34:
                    result = firstVal * 0.0254427314;
                    break;
                case 35:
                    result = firstVal * 0.015625;
                    break;
                case 36:
                    result = firstVal * 143.11536386;
                    break;
                case 37:
                    result = firstVal * 15.901707096;
                    break;
                case 38:
                    result = firstVal * 1.503202964E30;
                    break;
            }
            // Double.equals compares bit patterns, so only positive zero takes the plain branch
            // and comes back as "0.0" without formatting; negative zero and NaN still go through
            // formatValue.
            if (!Double.valueOf(result).equals(0.0)) {
                return FormatUtils.Companion.formatValue(result, digit, exponent, integerDigit);
            } else {
                return String.valueOf(result);
            }
        }

    }
}
