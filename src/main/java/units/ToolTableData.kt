/*
 * Supplies three reference tables: SI prefixes, A, B and C paper sizes, and AWG wire gauges. Each
 * table has a names function that reads the column headers from string resources and a values
 * function that returns a flat array of cells read row by row. The cell count is therefore a
 * multiple of the header count: three for the first two tables, four for the third.
 */
package units

import android.content.Context
import e.sk.unitconverter.R

/**
 * The three reference tables of the tools grid. Each id is the grid position (unit_names index + 1) of the
 * entry that opens it; the cells are read row by row under the names.
 */
class ToolTableData {
    /**
     * Everything sits in the companion, so callers need no instance, and each values call builds a
     * new array that callers can change without affecting other callers.
     */
    companion object {
        /**
         * Grid position 8 is unit_names index 7.
         */
        fun firstTableId() = 8

        /**
         * Grid position 18 is unit_names index 17.
         */
        fun secondTableId() = 18

        /**
         * Grid position 30 is unit_names index 29.
         */
        fun thirdTableId() = 30

        /**
         * These three headers match the three cells per row in firstTableValues, so changing one
         * count means changing the other.
         */
        fun firstTableNames(context: Context) =
            arrayOf(context.getString(R.string.table_prefix), context.getString(R.string.table_symbol), context.getString(R.string.table_factor))

        /**
         * There are 24 rows of 3 cells, 72 strings in all. Exponents step by 3, except that hecto,
         * deca, deci and centi step by 1, and 10^0 has no row. The factors are display text, not
         * numbers.
         */
        fun firstTableValues() = arrayOf(
            "quetta", "Q", "10^30",
            "ronna", "R", "10^27",
            "yotta", "Y", "10^24",
            "zetta", "Z", "10^21",
            "exa", "E", "10^18",
            "peta", "P", "10^15",
            "tera", "T", "10^12",
            "giga", "G", "10^9",
            "mega", "M", "10^6",
            "kilo", "k", "10^3",
            "hecto", "h", "10^2",
            "deca", "da", "10^1",
            "deci", "d", "10^-1",
            "centi", "c", "10^-2",
            "milli", "m", "10^-3",
            "micro", "µ", "10^-6",
            "nano", "n", "10^-9",
            "pico", "p", "10^-12",
            "femto", "f", "10^-15",
            "atto", "a", "10^-18",
            "zepto", "z", "10^-21",
            "yocto", "y", "10^-24",
            "ronto", "r", "10^-27",
            "quecto", "q", "10^-30"
        )

        fun secondTableNames(context: Context) =
            arrayOf(context.getString(R.string.table_size), context.getString(R.string.table_millimetres), context.getString(R.string.table_inches))

        /**
         * There are 21 rows: A0 to A10, B0 to B6, and C4 to C6. Each inch pair is the millimetre
         * pair divided by 25.4, for example A4 gives 210 / 25.4 = 8.27 and 297 / 25.4 = 11.69.
         */
        fun secondTableValues() = arrayOf(
            "A0", "841 x 1189", "33.11 x 46.81",
            "A1", "594 x 841", "23.39 x 33.11",
            "A2", "420 x 594", "16.54 x 23.39",
            "A3", "297 x 420", "11.69 x 16.54",
            "A4", "210 x 297", "8.27 x 11.69",
            "A5", "148 x 210", "5.83 x 8.27",
            "A6", "105 x 148", "4.13 x 5.83",
            "A7", "74 x 105", "2.91 x 4.13",
            "A8", "52 x 74", "2.05 x 2.91",
            "A9", "37 x 52", "1.46 x 2.05",
            "A10", "26 x 37", "1.02 x 1.46",
            "B0", "1000 x 1414", "39.37 x 55.67",
            "B1", "707 x 1000", "27.83 x 39.37",
            "B2", "500 x 707", "19.69 x 27.83",
            "B3", "353 x 500", "13.90 x 19.69",
            "B4", "250 x 353", "9.84 x 13.90",
            "B5", "176 x 250", "6.93 x 9.84",
            "B6", "125 x 176", "4.92 x 6.93",
            "C4", "229 x 324", "9.02 x 12.76",
            "C5", "162 x 229", "6.38 x 9.02",
            "C6", "114 x 162", "4.49 x 6.38"
        )

        /** AWG diameter 0.127 mm x 92^((36 - n) / 39); copper at 1.724e-8 ohm m. */
        fun thirdTableNames(context: Context) = arrayOf(
            context.getString(R.string.table_awg), context.getString(R.string.table_diameter_mm),
            context.getString(R.string.table_area_mm2), context.getString(R.string.table_copper_ohm_km)
        )

        /**
         * There are 36 rows of four cells, and past gauge 24 only even gauges appear. Tracing
         * gauge 10 gives 0.127 × 92^(26/39) = 2.588 mm, and π/4 × 2.588² = 5.261 mm². The
         * resistance is 1.724e-8 / 5.261e-6 = 3.277 ohm/km. The 4/0 row fits the formula with n =
         * -3: 0.127 × 92 = 11.684.
         */
        fun thirdTableValues() = arrayOf(
            "4/0", "11.684", "107.2", "0.1608",
            "3/0", "10.405", "85.03", "0.2028",
            "2/0", "9.266", "67.43", "0.2557",
            "1/0", "8.251", "53.48", "0.3224",
            "1", "7.348", "42.41", "0.4065",
            "2", "6.544", "33.63", "0.5126",
            "3", "5.827", "26.67", "0.6464",
            "4", "5.189", "21.15", "0.8151",
            "5", "4.621", "16.77", "1.028",
            "6", "4.115", "13.3", "1.296",
            "7", "3.665", "10.55", "1.634",
            "8", "3.264", "8.366", "2.061",
            "9", "2.906", "6.634", "2.599",
            "10", "2.588", "5.261", "3.277",
            "11", "2.305", "4.172", "4.132",
            "12", "2.053", "3.309", "5.21",
            "13", "1.828", "2.624", "6.57",
            "14", "1.628", "2.081", "8.285",
            "15", "1.450", "1.65", "10.45",
            "16", "1.291", "1.309", "13.17",
            "17", "1.150", "1.038", "16.61",
            "18", "1.024", "0.823", "20.95",
            "19", "0.912", "0.6527", "26.41",
            "20", "0.812", "0.5176", "33.31",
            "21", "0.723", "0.4105", "42",
            "22", "0.644", "0.3255", "52.96",
            "23", "0.573", "0.2582", "66.78",
            "24", "0.511", "0.2047", "84.21",
            "26", "0.405", "0.1288", "133.9",
            "28", "0.321", "0.08098", "212.9",
            "30", "0.255", "0.05093", "338.5",
            "32", "0.202", "0.03203", "538.3",
            "34", "0.160", "0.02014", "855.9",
            "36", "0.127", "0.01267", "1361",
            "38", "0.101", "0.007967", "2164",
            "40", "0.080", "0.00501", "3441"
        )
    }
}
