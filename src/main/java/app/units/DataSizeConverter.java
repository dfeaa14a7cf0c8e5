/*
 * Converts a number from one data-size unit index to another and returns it as formatted text.
 * Impl.convert first scales the value into the unit at index 2 through a switch over from_units.
 * It then scales it out through a second switch over to_units and hands the double to
 * FormatUtils.Companion.format. The one-line helpers each do a single multiply or divide by their
 * literal, and the two switches call them. The shared instance holds no fields, so successive
 * calls do not affect one another and no call order is needed.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Being abstract, this class cannot be instantiated itself; callers reach the converter through
 * the static instance field.
 */
public abstract class DataSizeConverter {

    /**
     * Single shared converter, created when the class is initialised; passing null is harmless
     * because the constructor it reaches ignores the marker argument.
     */
    public static final Impl instance = new Impl(null);

    public static final class Impl {

        /**
         * Only forwards to the private no-argument constructor and discards the marker; it is the
         * one way code outside Impl can create an instance.
         */
        public Impl(DefaultConstructorMarker marker) {
            this();
        }

        private Impl() {
        }

        /**
         * Converts memory from unit index from_units to unit index to_units. trunc_threshold,
         * sig_figs and groups are not read here and go unchanged to FormatUtils.Companion.format.
         * Example: from_units 9, to_units 0, memory 1 gives TEMP = 1 * 1024 = 1024 in index 2,
         * then result = 1024 * 8 = 8192. Indices outside 0..40 are not rejected; the two default
         * branches decide what happens to them.
         */
        public final String convert(int from_units, int to_units, double memory, int trunc_threshold, int sig_figs, int groups) {
            // Equal indices skip both switches, so the value is formatted exactly as given. This
            // holds even for indices the switches do not know, and even for 0.0, which here goes
            // through format rather than through the String.valueOf path at the end.
            if (from_units == to_units) {
                return FormatUtils.Companion.format(memory, trunc_threshold, sig_figs, groups);
            }

            // Value in the base unit (index 2)
            double TEMP;
            // Each case multiplies or divides by the number of index-2 units in one unit of the
            // source index. For example, index 0 divides by 8, so 16 becomes 2, while index 12
            // multiplies by 1048576.
            switch (from_units) {
                // Indices 0 and 1 are the only sources divided by a factor above 1, so they are
                // the only ones whose values shrink on the way to index 2.
                case 0:
                    TEMP = divideByEight(memory);
                    break;
                case 1:
                    TEMP = divideByTwo(memory);
                    break;
                case 2:
                    TEMP = memory;
                    break;
                // Index 3 is divided by 1, so it holds the same amount as index 2, and converting
                // between them leaves the number unchanged.
                case 3:
                    TEMP = divideByOne(memory);
                    break;
                case 4:
                    TEMP = multiplyByTwo(memory);
                    break;
                case 5:
                    TEMP = multiplyByFour(memory);
                    break;
                case 6:
                    TEMP = multiplyByEight(memory);
                    break;
                case 7:
                    TEMP = multiplyBy512(memory);
                    break;
                case 8:
                    TEMP = multiplyBy128(memory);
                    break;
                case 9:
                    TEMP = multiplyBy1024(memory);
                    break;
                case 10:
                    TEMP = multiplyBy1000(memory);
                    break;
                case 11:
                    TEMP = multiplyBy131072(memory);
                    break;
                case 12:
                    TEMP = multiplyBy1048576(memory);
                    break;
                case 13:
                    TEMP = multiplyBy1000000(memory);
                    break;
                case 14:
                    TEMP = multiplyBy134217728(memory);
                    break;
                // Index 15 and index 33 use the same factor, 1073741824, through two different
                // helpers, so they convert into each other with no change in value.
                case 15:
                    TEMP = multiplyBy1073741824(memory);
                    break;
                case 16:
                    TEMP = multiplyBy1000000000(memory);
                    break;
                case 17:
                    TEMP = multiplyBy137438953472(memory);
                    break;
                case 18:
                    TEMP = multiplyBy1099511627776(memory);
                    break;
                case 19:
                    TEMP = multiplyBy1000000000000(memory);
                    break;
                case 20:
                    TEMP = multiplyBy140737488355329(memory);
                    break;
                case 21:
                    TEMP = multiplyBy1125899906842580(memory);
                    break;
                case 22:
                    TEMP = multiplyBy1000000000000000(memory);
                    break;
                case 23:
                    TEMP = multiplyBy144115188075856450(memory);
                    break;
                case 24:
                    TEMP = multiplyBy1152921504606851600(memory);
                    break;
                case 25:
                    TEMP = multiplyBy1000000000000000000(memory);
                    break;
                case 26:
                    TEMP = multiplyBy728832(memory);
                    break;
                case 27:
                    TEMP = multiplyBy1457664(memory);
                    break;
                case 28:
                    TEMP = multiplyBy2915328(memory);
                    break;
                case 29:
                    TEMP = multiplyBy364416(memory);
                    break;
                case 30:
                    TEMP = multiplyBy1213952(memory);
                    break;
                case 31:
                    TEMP = multiplyBy100431872(memory);
                    break;
                case 32:
                    TEMP = multiplyBy251079680(memory);
                    break;
                case 33:
                    TEMP = multiplyByTwoToThe30(memory);
                    break;
                case 34:
                    TEMP = multiplyBy2147483648(memory);
                    break;
                case 35:
                    TEMP = multiplyBy681058304(memory);
                    break;
                case 36:
                    TEMP = multiplyBy736279247(memory);
                    break;
                case 37:
                    TEMP = multiplyBy5046586572Point8(memory);
                    break;
                case 38:
                    TEMP = multiplyBy9126805504(memory);
                    break;
                case 39:
                    TEMP = multiplyBy10093173146(memory);
                    break;
                case 40:
                    TEMP = multiplyBy18253611008(memory);
                    break;
                // For an unknown source index the base value becomes 0.0, and scaling cannot move
                // it off zero. Whatever to_units is, the method therefore returns the text from
                // String.valueOf rather than a formatted number.
                default:
                    TEMP = 0.0;
            }

            // Assigned in every branch below, including the default, so it is always set before
            // the return.
            double result;
            // Each case does the inverse of the matching source case, dividing where that one
            // multiplied. Converting from A to B and back therefore returns the starting value,
            // apart from floating-point rounding. Index 2 has no case of its own and falls to the
            // default.
            switch (to_units) {
                case 0:
                    result = multiplyBy8(TEMP);
                    break;
                case 1:
                    result = multiplyBy2(TEMP);
                    break;
                case 3:
                    result = multiplyByOne(TEMP);
                    break;
                case 4:
                    result = divideBy2(TEMP);
                    break;
                case 5:
                    result = divideByFour(TEMP);
                    break;
                case 6:
                    result = divideBy8(TEMP);
                    break;
                case 7:
                    result = divideBy512(TEMP);
                    break;
                case 8:
                    result = divideBy128(TEMP);
                    break;
                case 9:
                    result = divideBy1024(TEMP);
                    break;
                case 10:
                    result = divideBy1000(TEMP);
                    break;
                case 11:
                    result = divideBy131072(TEMP);
                    break;
                case 12:
                    result = divideBy1048576(TEMP);
                    break;
                case 13:
                    result = divideBy1000000(TEMP);
                    break;
                case 14:
                    result = divideBy134217728(TEMP);
                    break;
                case 15:
                    result = divideBy1073741824(TEMP);
                    break;
                case 16:
                    result = divideBy1000000000(TEMP);
                    break;
                case 17:
                    result = divideBy137438953472(TEMP);
                    break;
                case 18:
                    result = divideBy1099511627776(TEMP);
                    break;
                case 19:
                    result = divideBy1000000000000(TEMP);
                    break;
                case 20:
                    result = divideBy140737488355329(TEMP);
                    break;
                case 21:
                    result = divideBy1125899906842580(TEMP);
                    break;
                case 22:
                    result = divideBy1000000000000000(TEMP);
                    break;
                case 23:
                    result = divideBy144115188075856450(TEMP);
                    break;
                case 24:
                    result = divideBy1152921504606851600(TEMP);
                    break;
                case 25:
                    result = divideBy1000000000000000000(TEMP);
                    break;
                case 26:
                    result = divideBy728832(TEMP);
                    break;
                case 27:
                    result = divideBy1457664(TEMP);
                    break;
                case 28:
                    result = divideBy2915328(TEMP);
                    break;
                case 29:
                    result = divideBy364416(TEMP);
                    break;
                case 30:
                    result = divideBy1213952(TEMP);
                    break;
                case 31:
                    result = divideBy100431872(TEMP);
                    break;
                case 32:
                    result = divideBy251079680(TEMP);
                    break;
                case 33:
                    result = divideByTwoToThe30(TEMP);
                    break;
                case 34:
                    result = divideBy2147483648(TEMP);
                    break;
                case 35:
                    result = divideBy681058304(TEMP);
                    break;
                case 36:
                    result = divideBy736279247(TEMP);
                    break;
                case 37:
                    result = divideBy5046586572Point8(TEMP);
                    break;
                case 38:
                    result = divideBy9126805504(TEMP);
                    break;
                case 39:
                    result = divideBy10093173146(TEMP);
                    break;
                case 40:
                    result = divideBy18253611008(TEMP);
                    break;
                // Index 2 and any unknown target index leave the base value as it is, so an
                // out-of-range to_units yields the value in index-2 units without any error.
                default:
                    result = TEMP;
            }

            // Double.equals compares bit patterns, so only positive zero takes the String.valueOf
            // branch and gives the text 0.0. Negative zero, NaN and every other value are passed
            // to FormatUtils.Companion.format.
            return Double.valueOf(result).equals(0.0) ? String.valueOf(result) : FormatUtils.Companion.format(result, trunc_threshold, sig_figs, groups);
        }

        /**
         * Multiplying a double by an int literal promotes the literal to double first, so no int
         * overflow occurs even for large inputs.
         */
        private double multiplyBy100431872(final double x) {
            return x * 100431872;
        }

        private double multiplyBy251079680(final double x) {
            return x * 251079680;
        }

        private double divideBy100431872(final double x) {
            return x / 100431872;
        }

        /**
         * Same factor as multiplyBy1073741824, written as a power of two; source index 33 uses
         * this helper and source index 15 the other.
         */
        private double multiplyByTwoToThe30(final double x) {
            return x * 1073741824;
        }

        /**
         * This helper and the other public ones can also be called directly on instance; each
         * takes and returns a plain double with no formatting.
         */
        public final double divideBy1000(final double x) {
            return x / 1000;
        }

        public final double divideByFour(final double x) {
            return x / 4;
        }

        public final double divideBy131072(final double x) {
            return x / 131072;
        }

        public final double divideBy1048576(final double x) {
            return x / 1048576;
        }

        public final double divideBy1000000(final double x) {
            return x / 1000000;
        }

        public final double multiplyBy2(final double x) {
            return x * 2;
        }

        public final double divideBy140737488355329(final double x) {
            return x / 140737488355329L;
        }

        public final double divideBy1125899906842580(final double x) {
            return x / 1125899906842580L;
        }

        public final double divideBy1000000000000000(final double x) {
            return x / 1000000000000000L;
        }

        public final double divideBy8(final double x) {
            return x / 8;
        }

        public final double divideBy137438953472(final double x) {
            return x / 137438953472L;
        }

        public final double divideBy1099511627776(final double x) {
            return x / 1099511627776L;
        }

        public final double divideBy1000000000000(final double x) {
            return x / 1000000000000L;
        }

        public final double divideBy2(final double x) {
            return x / 2;
        }

        public final double divideBy251079680(final double x) {
            return x / 251079680;
        }

        public final double multiplyBy681058304(final double x) {
            return x * 681058304;
        }

        public final double multiplyBy736279247(final double x) {
            return x * 736279247;
        }

        /**
         * Returns x unchanged; used for source index 3.
         */
        public final double divideByOne(final double x) {
            return x / 1;
        }

        /**
         * The only factor with a fractional part in this class; as a double literal it is
         * 5046586572.8.
         */
        public final double multiplyBy5046586572Point8(final double x) {
            return x * 5.0465865728E09;
        }

        /**
         * 10093173146 and 9126805504 exceed the int range, so they carry the L suffix; a double
         * still holds them exactly, since they are far below 2^53.
         */
        public final double multiplyBy10093173146(final double x) {
            return x * 10093173146L;
        }

        public final double multiplyBy9126805504(final double x) {
            return x * 9126805504L;
        }

        public final double multiplyBy18253611008(final double x) {
            return x * 18253611008L;
        }

        /**
         * Long literals above 2^53, like this one, are converted to the nearest double before
         * multiplying, so the factor actually used can differ slightly from the digits written.
         */
        public final double multiplyBy144115188075856450(final double x) {
            return x * 144115188075856450L;
        }

        public final double multiplyBy1000000000000000000(final double x) {
            return x * 1000000000000000000L;
        }

        public final double multiplyBy1152921504606851600(final double x) {
            return x * 1152921504606851600L;
        }

        /**
         * Same operation as divideBy8; this helper serves source index 0, and divideBy8 serves
         * target index 6.
         */
        public final double divideByEight(final double x) {
            return x / 8;
        }

        public final double multiplyBy728832(final double x) {
            return x * 728832;
        }

        public final double multiplyBy512(final double x) {
            return x * 512;
        }

        public final double multiplyBy2915328(final double x) {
            return x * 2915328;
        }

        public final double multiplyBy8(final double x) {
            return x * 8;
        }

        public final double multiplyBy1457664(final double x) {
            return x * 1457664;
        }

        public final double divideBy512(final double x) {
            return x / 512;
        }

        public final double multiplyBy364416(final double x) {
            return x * 364416;
        }

        public final double divideBy681058304(final double x) {
            return x / 681058304;
        }

        public final double multiplyBy1213952(final double x) {
            return x * 1213952;
        }

        public final double divideBy736279247(final double x) {
            return x / 736279247;
        }

        public final double multiplyBy134217728(final double x) {
            return x * 134217728;
        }

        public final double multiplyByOne(final double x) {
            return x * 1;
        }

        public final double multiplyBy1000000000(final double x) {
            return x * 1000000000;
        }

        public final double divideBy5046586572Point8(final double x) {
            return x / 5.0465865728E09;
        }

        public final double multiplyBy1073741824(final double x) {
            return x * 1073741824;
        }

        public final double divideBy10093173146(final double x) {
            return x / 10093173146L;
        }

        public final double divideBy9126805504(final double x) {
            return x / 9126805504L;
        }

        /**
         * The L suffix is required because 2147483648 is one more than the largest int value;
         * without it the literal would not compile.
         */
        public final double multiplyBy2147483648(final double x) {
            return x * 2147483648L;
        }

        public final double divideBy18253611008(final double x) {
            return x / 18253611008L;
        }

        public final double multiplyBy128(final double x) {
            return x * 128;
        }

        public final double divideBy144115188075856450(final double x) {
            return x / 144115188075856450L;
        }

        public final double multiplyBy1000(final double x) {
            return x * 1000;
        }

        public final double divideBy1152921504606851600(final double x) {
            return x / 1152921504606851600L;
        }

        public final double multiplyBy1024(final double x) {
            return x * 1024;
        }

        public final double divideBy1000000000000000000(final double x) {
            return x / 1000000000000000000L;
        }

        public final double multiplyByFour(final double x) {
            return x * 4;
        }

        public final double divideBy728832(final double x) {
            return x / 728832;
        }

        public final double multiplyBy131072(final double x) {
            return x * 131072;
        }

        public final double divideBy2915328(final double x) {
            return x / 2915328;
        }

        public final double multiplyBy1000000(final double x) {
            return x * 1000000;
        }

        public final double divideBy1457664(final double x) {
            return x / 1457664;
        }

        public final double multiplyBy1048576(final double x) {
            return x * 1048576;
        }

        public final double divideBy364416(final double x) {
            return x / 364416;
        }

        /**
         * Same as divideBy2; this helper is used for source index 1, and divideBy2 for target
         * index 4.
         */
        public final double divideByTwo(final double x) {
            return x / 2;
        }

        public final double divideBy1213952(final double x) {
            return x / 1213952;
        }

        public final double multiplyBy140737488355329(final double x) {
            return x * 140737488355329L;
        }

        public final double divideBy134217728(final double x) {
            return x / 134217728;
        }

        public final double multiplyBy1000000000000000(final double x) {
            return x * 1000000000000000L;
        }

        public final double divideBy1073741824(final double x) {
            return x / 1073741824;
        }

        public final double multiplyBy1125899906842580(final double x) {
            return x * 1125899906842580L;
        }

        public final double divideBy1000000000(final double x) {
            return x / 1000000000;
        }

        /**
         * Same as multiplyBy8; used for source index 6, while multiplyBy8 serves target index 0.
         */
        public final double multiplyByEight(final double x) {
            return x * 8;
        }

        public final double divideByTwoToThe30(final double x) {
            return x / 1073741824;
        }

        public final double multiplyBy137438953472(final double x) {
            return x * 137438953472L;
        }

        public final double divideBy2147483648(final double x) {
            return x / 2147483648L;
        }

        public final double multiplyBy1000000000000(final double x) {
            return x * 1000000000000L;
        }

        public final double divideBy128(final double x) {
            return x / 128;
        }

        public final double multiplyBy1099511627776(final double x) {
            return x * 1099511627776L;
        }

        public final double divideBy1024(final double x) {
            return x / 1024;
        }

        /**
         * Same as multiplyBy2; used for source index 4, while multiplyBy2 serves target index 1.
         */
        public final double multiplyByTwo(final double x) {
            return x * 2;
        }
    }
}
