/*
 * Converts a force value between unit indices and returns formatted text. Impl.convert divides the
 * input by the source index's factor to reach the index-0 unit, multiplies by the target index's
 * factor, and passes the result to FormatUtils.Companion.format. The two switches hold the same
 * factor for each listed index. The shared instance has no fields, so calls do not depend on each
 * other.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ForceConverter {

    /**
     * Single converter created at class initialisation; the constructor ignores the null marker.
     */
    public static final Impl instance = new Impl(null);

    public static final class Impl {

        public Impl(DefaultConstructorMarker marker) {
            this();
        }

        private Impl() {
        }

        /**
         * Example: from_units 14, to_units 27, input 5 gives x = 5 / 1000 = 0.005, then y = 0.005
         * * 0.2248089431 ≈ 0.0011240. The formatting arguments are only forwarded, and indices are
         * not range-checked.
         */
        public final String convert(int from_units, int to_units, double mass, int trunc_threshold, int sig_figs, int groups) {
            // Equal indices return the input formatted directly, skipping both tables and the zero
            // check.
            if (from_units == to_units) {
                return FormatUtils.Companion.format(mass, trunc_threshold, sig_figs, groups);
            }

            double x;

            // Index 0 has factor 1 and index 21 divides by 1 too, so the two hold equal amounts.
            // Factors below 1, such as 1e-12 for index 7, make the pivot larger than the input.
            switch (from_units) {
                case 0:
                    x = mass;
                    break;
                case 27:
                    x = mass / 0.2248089431;
                    break;
                case 2:
                    x = mass / 101.9716213;
                    break;
                case 28:
                    x = mass / 3.5969430896;
                    break;
                case 7:
                    x = mass / 1e-12;
                    break;
                case 26:
                    x = mass / 0.0002248089;
                    break;
                case 29:
                    x = mass / 7.2330138512;
                    break;
                case 11:
                    x = mass / 0.1;
                    break;
                case 15:
                    x = mass / 1000000;
                    break;
                // Several indices repeat another index's factor: 31 matches 2, 32 matches 3, 22
                // matches 13, 25 matches 26 and 30 matches 29, so converting between the two of a
                // pair gives back the input.
                case 31:
                    x = mass / 101.9716213;
                    break;
                case 32:
                    x = mass / 0.1019716213;
                    break;
                case 3:
                    x = mass / 0.1019716213;
                    break;
                case 20:
                    x = mass / 100000;
                    break;
                case 4:
                    x = mass / 0.0001019716;
                    break;
                case 10:
                    x = mass / 0.01;
                    break;
                case 5:
                    x = mass / 1e-18;
                    break;
                case 18:
                    x = mass / 1000000000000000L;
                    break;
                case 6:
                    x = mass / 1e-15;
                    break;
                case 17:
                    x = mass / 1000000000000L;
                    break;
                case 9:
                    x = mass / 1e-06;
                    break;
                case 1:
                    x = mass / 0.001;
                    break;
                case 21:
                    x = mass / 1;
                    break;
                case 13:
                    x = mass / 100;
                    break;
                case 22:
                    x = mass / 100;
                    break;
                case 12:
                    x = mass / 10;
                    break;
                case 16:
                    x = mass / 1000000000;
                    break;
                case 8:
                    x = mass / 1e-09;
                    break;
                case 14:
                    x = mass / 1000;
                    break;
                case 19:
                    x = mass / 1000000000000000000L;
                    break;
                case 23:
                    x = mass / 0.0001124045;
                    break;
                case 25:
                    x = mass / 0.0002248089;
                    break;
                case 30:
                    x = mass / 7.2330138512;
                    break;
                case 24:
                    x = mass / 0.0001003611;
                    break;
                // For an unknown source index x becomes 0.0, so the method ends up returning the
                // text 0.0.
                default:
                    x = 0.0;
                    break;
            }

            double y;
            // Multiplying by the same factor the source switch divided by makes each path the
            // inverse of the other, up to rounding.
            switch (to_units) {
                case 0:
                    y = x;
                    break;
                case 27:
                    y = x * 0.2248089431;
                    break;
                case 2:
                    y = x * 101.9716213;
                    break;
                case 28:
                    y = x * 3.5969430896;
                    break;
                case 7:
                    y = x * 1e-12;
                    break;
                case 26:
                    y = x * 0.0002248089;
                    break;
                case 29:
                    y = x * 7.2330138512;
                    break;
                case 11:
                    y = x * 0.1;
                    break;
                case 15:
                    y = x * 1000000;
                    break;
                case 31:
                    y = x * 101.9716213;
                    break;
                case 32:
                    y = x * 0.1019716213;
                    break;
                case 3:
                    y = x * 0.1019716213;
                    break;
                case 20:
                    y = x * 100000;
                    break;
                case 4:
                    y = x * 0.0001019716;
                    break;
                case 10:
                    y = x * 0.01;
                    break;
                case 5:
                    y = x * 1e-18;
                    break;
                case 18:
                    y = x * 1000000000000000L;
                    break;
                case 6:
                    y = x * 1e-15;
                    break;
                case 17:
                    y = x * 1000000000000L;
                    break;
                case 9:
                    y = x * 1e-06;
                    break;
                case 1:
                    y = x * 0.001;
                    break;
                case 21:
                    y = x * 1;
                    break;
                case 13:
                    y = x * 100;
                    break;
                case 22:
                    y = x * 100;
                    break;
                case 12:
                    y = x * 10;
                    break;
                case 16:
                    y = x * 1000000000;
                    break;
                case 8:
                    y = x * 1e-09;
                    break;
                case 14:
                    y = x * 1000;
                    break;
                case 19:
                    y = x * 1000000000000000000L;
                    break;
                case 23:
                    y = x * 0.0001124045;
                    break;
                case 25:
                    y = x * 0.0002248089;
                    break;
                case 30:
                    y = x * 7.2330138512;
                    break;
                case 24:
                    y = x * 0.0001003611;
                    break;
                // An unknown target index is treated like index 0, so the value in the pivot unit
                // is returned.
                default:
                    y = x;
                    break;
            }


            // Only a result that is positive zero, bit for bit, skips formatting and prints as
            // 0.0.
            return Double.valueOf(y).equals(0.0) ? String.valueOf(y) : FormatUtils.Companion.format(y, trunc_threshold, sig_figs, groups);
        }
    }
}
