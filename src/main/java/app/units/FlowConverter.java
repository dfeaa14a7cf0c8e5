/*
 * Converts a flow rate between unit indices and returns it as formatted text, using the unit at
 * index 0 as a pivot. Impl.convert divides the input by the source index's factor, multiplies by
 * the target index's factor, and formats the product through FormatUtils.Companion.format. Both
 * switches list the same factor for every index from 0 to 57, so the conversion equals input *
 * factor(to_units) / factor(from_units). The shared instance holds no fields, so calls are
 * independent.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Being abstract, this class cannot be instantiated itself; the converter is reached through the
 * static instance field.
 */
public abstract class FlowConverter {

    /**
     * Shared converter built at class initialisation; the constructor discards the null marker.
     */
    public static final Impl instance = new Impl(null);

    public static final class Impl {

        /**
         * Forwards to the private constructor and ignores the marker; this is how code outside
         * Impl creates the instance.
         */
        public Impl(DefaultConstructorMarker marker) {
            this();
        }

        private Impl() {
        }

        /**
         * Example: from_units 2, to_units 1 and input 7200 give 7200 / 3600 = 2 in index 0, then 2
         * * 86400 = 172800. The formatting arguments are only forwarded to
         * FormatUtils.Companion.format. Indices are not range-checked; the defaults of the two
         * switches decide what unknown ones produce.
         */
        public final String convert(int from_units, int to_units, double input, int trunc_threshold, int sig_figs, int groups) {
            // Matching indices return the input formatted as is. This skips the factor tables and
            // the zero check at the end, so even an unknown index is echoed back.
            if (from_units == to_units) {
                return FormatUtils.Companion.format(input, trunc_threshold, sig_figs, groups);
            }

            // Value in the base unit (index 0); unknown source units yield 0
            double input_postScaler;
            // Dividing by the factor turns an amount in the source unit into an amount in index 0,
            // so each factor is how many source units make one index-0 unit; for index 11, 5000
            // becomes 5. Case order does not matter in a switch, so the default placed between 0
            // and 16 still only catches indices with no case.
            switch (from_units) {
                case 1:
                    input_postScaler = input / 86400;
                    break;
                case 2:
                    input_postScaler = input / 3600;
                    break;
                case 3:
                    input_postScaler = input / 60;
                    break;
                // Indices 4 and 12 share one factor, as do 5 and 13, 6 and 14, and 7 and 15, so
                // converting within such a pair returns the same number up to rounding.
                case 4:
                case 12:
                    // The L suffix is needed because 86400000000 exceeds the int range; 60000000
                    // and the smaller integer factors fit in an int.
                    input_postScaler = input / 86400000000L;
                    break;
                case 5:
                case 13:
                    input_postScaler = input / 3600000000L;
                    break;
                case 6:
                case 14:
                    input_postScaler = input / 60000000;
                    break;
                case 7:
                case 15:
                    input_postScaler = input / 1000000;
                    break;
                case 8:
                    input_postScaler = input / 86400000;
                    break;
                case 9:
                    input_postScaler = input / 3600000;
                    break;
                case 10:
                    input_postScaler = input / 60000;
                    break;
                case 11:
                    input_postScaler = input / 1000;
                    break;
                case 0:
                    input_postScaler = input / 1;
                    break;
                // Reached only for indices with no case: the pivot becomes 0.0, so the product is
                // 0.0 and the method returns the text 0.0 from String.valueOf.
                default:
                    input_postScaler = 0.0;
                    break;
                // From here on every factor is a non-integer decimal literal. A factor changed
                // here must be changed identically in the target switch, or round trips through
                // that index stop cancelling.
                case 16:
                    input_postScaler = input / 2.2824465324E07;
                    break;
                case 17:
                    input_postScaler = input / 951019.38849;
                    break;
                case 18:
                    input_postScaler = input / 15850.323141;
                    break;
                case 19:
                    input_postScaler = input / 264.17205236;
                    break;
                case 20:
                    input_postScaler = input / 1.9005343053E07;
                    break;
                case 21:
                    input_postScaler = input / 791889.29388;
                    break;
                case 22:
                    input_postScaler = input / 13198.154898;
                    break;
                case 23:
                    input_postScaler = input / 219.9692483;
                    break;
                case 24:
                    input_postScaler = input / 543.43965057;
                    break;
                case 25:
                    input_postScaler = input / 543439.65057;
                    break;
                case 26:
                    input_postScaler = input / 22643.318774;
                    break;
                case 27:
                    input_postScaler = input / 377.38864623;
                    break;
                case 28:
                    input_postScaler = input / 6.2898107704;
                    break;
                case 29:
                    input_postScaler = input / 25566.549013;
                    break;
                case 30:
                    input_postScaler = input / 70.045339761;
                    break;
                case 31:
                    input_postScaler = input / 2.9185558234;
                    break;
                case 32:
                    input_postScaler = input / 30511.872047;
                    break;
                case 33:
                    input_postScaler = input / 1271.328002;
                    break;
                case 34:
                    input_postScaler = input / 21.188800033;
                    break;
                case 35:
                    input_postScaler = input / 1.2173048173E08;
                    break;
                case 36:
                    input_postScaler = input / 2.0288413621E06;
                    break;
                case 37:
                    input_postScaler = input / 33814.022702;
                    break;
                case 38:
                    input_postScaler = input / 1.2670227916E08;
                    break;
                case 39:
                    input_postScaler = input / 2.1117046527E06;
                    break;
                case 40:
                    input_postScaler = input / 35195.077546;
                    break;
                case 41:
                    input_postScaler = input / 4708.6222293;
                    break;
                case 42:
                    input_postScaler = input / 78.477037155;
                    break;
                case 43:
                    input_postScaler = input / 1.3079506193;
                    break;
                case 44:
                    input_postScaler = input / 127132.8002;
                    break;
                case 45:
                    input_postScaler = input / 2118.8800032;
                    break;
                case 46:
                    input_postScaler = input / 35.31466672;
                    break;
                case 47:
                    input_postScaler = input / 2.1968547873E08;
                    break;
                case 48:
                    input_postScaler = input / 3.6614246457E06;
                    break;
                case 49:
                    input_postScaler = input / 61023.744095;
                    break;
                case 50:
                    input_postScaler = input / 1629.9415632;
                    break;
                case 51:
                    input_postScaler = input / 97796.493784;
                    break;
                case 52:
                    input_postScaler = input / 5.867789625E06;
                    break;
                case 53:
                    input_postScaler = input / 1.4082695105E08;
                    break;
                case 54:
                    input_postScaler = input / 739.32905643;
                    break;
                case 55:
                    input_postScaler = input / 44359.743394;
                    break;
                case 56:
                    input_postScaler = input / 2.6615846033E06;
                    break;
                case 57:
                    input_postScaler = input / 6.3878030484E07;
                    break;
            }

            // Factor of the target index, from the same table as the source switch; multiplying
            // the pivot by it gives the amount in the target unit.
            double fromOgUnitsScalar;
            switch (to_units) {
                case 1:
                    fromOgUnitsScalar = 86400;
                    break;
                case 2:
                    fromOgUnitsScalar = 3600;
                    break;
                case 3:
                    fromOgUnitsScalar = 60;
                    break;
                case 4:
                case 12:
                    fromOgUnitsScalar = 86400000000L;
                    break;
                case 5:
                case 13:
                    fromOgUnitsScalar = 3600000000L;
                    break;
                case 6:
                case 14:
                    fromOgUnitsScalar = 60000000;
                    break;
                case 7:
                case 15:
                    fromOgUnitsScalar = 1000000;
                    break;
                case 8:
                    fromOgUnitsScalar = 86400000;
                    break;
                case 9:
                    fromOgUnitsScalar = 3600000;
                    break;
                case 10:
                    fromOgUnitsScalar = 60000;
                    break;
                case 11:
                    fromOgUnitsScalar = 1000;
                    break;
                // Index 0 and any unknown target index use 1, so an out-of-range to_units returns
                // the pivot value unchanged, whereas an unknown from_units yields 0.
                case 0:
                default:
                    fromOgUnitsScalar = 1;
                    break;
                case 16:
                    fromOgUnitsScalar = 2.2824465324E07;
                    break;
                case 17:
                    fromOgUnitsScalar = 951019.38849;
                    break;
                case 18:
                    fromOgUnitsScalar = 15850.323141;
                    break;
                case 19:
                    fromOgUnitsScalar = 264.17205236;
                    break;
                case 20:
                    fromOgUnitsScalar = 1.9005343053E07;
                    break;
                case 21:
                    fromOgUnitsScalar = 791889.29388;
                    break;
                case 22:
                    fromOgUnitsScalar = 13198.154898;
                    break;
                case 23:
                    fromOgUnitsScalar = 219.9692483;
                    break;
                case 24:
                    fromOgUnitsScalar = 543.43965057;
                    break;
                case 25:
                    fromOgUnitsScalar = 543439.65057;
                    break;
                case 26:
                    fromOgUnitsScalar = 22643.318774;
                    break;
                case 27:
                    fromOgUnitsScalar = 377.38864623;
                    break;
                case 28:
                    fromOgUnitsScalar = 6.2898107704;
                    break;
                case 29:
                    fromOgUnitsScalar = 25566.549013;
                    break;
                case 30:
                    fromOgUnitsScalar = 70.045339761;
                    break;
                case 31:
                    fromOgUnitsScalar = 2.9185558234;
                    break;
                case 32:
                    fromOgUnitsScalar = 30511.872047;
                    break;
                case 33:
                    fromOgUnitsScalar = 1271.328002;
                    break;
                case 34:
                    fromOgUnitsScalar = 21.188800033;
                    break;
                case 35:
                    fromOgUnitsScalar = 1.2173048173E08;
                    break;
                case 36:
                    fromOgUnitsScalar = 2.0288413621E06;
                    break;
                case 37:
                    fromOgUnitsScalar = 33814.022702;
                    break;
                case 38:
                    fromOgUnitsScalar = 1.2670227916E08;
                    break;
                case 39:
                    fromOgUnitsScalar = 2.1117046527E06;
                    break;
                case 40:
                    fromOgUnitsScalar = 35195.077546;
                    break;
                case 41:
                    fromOgUnitsScalar = 4708.6222293;
                    break;
                case 42:
                    fromOgUnitsScalar = 78.477037155;
                    break;
                case 43:
                    fromOgUnitsScalar = 1.3079506193;
                    break;
                case 44:
                    fromOgUnitsScalar = 127132.8002;
                    break;
                case 45:
                    fromOgUnitsScalar = 2118.8800032;
                    break;
                case 46:
                    fromOgUnitsScalar = 35.31466672;
                    break;
                case 47:
                    fromOgUnitsScalar = 2.1968547873E08;
                    break;
                case 48:
                    fromOgUnitsScalar = 3.6614246457E06;
                    break;
                case 49:
                    fromOgUnitsScalar = 61023.744095;
                    break;
                case 50:
                    fromOgUnitsScalar = 1629.9415632;
                    break;
                case 51:
                    fromOgUnitsScalar = 97796.493784;
                    break;
                case 52:
                    fromOgUnitsScalar = 5.867789625E06;
                    break;
                case 53:
                    fromOgUnitsScalar = 1.4082695105E08;
                    break;
                case 54:
                    fromOgUnitsScalar = 739.32905643;
                    break;
                case 55:
                    fromOgUnitsScalar = 44359.743394;
                    break;
                case 56:
                    fromOgUnitsScalar = 2.6615846033E06;
                    break;
                case 57:
                    fromOgUnitsScalar = 6.3878030484E07;
                    break;
            }
            // Example: from 9 to 11 with input 3600000 gives a pivot of 1 and an output of 1 *
            // 1000 = 1000.
            double output = input_postScaler * fromOgUnitsScalar;

            // Because Double.equals compares bit patterns, only positive zero prints as 0.0 via
            // String.valueOf; negative zero and NaN go through FormatUtils.Companion.format with
            // everything else.
            return Double.valueOf(output).equals(0.0) ? String.valueOf(output) : FormatUtils.Companion.format(output, trunc_threshold, sig_figs, groups);
        }
    }
}
