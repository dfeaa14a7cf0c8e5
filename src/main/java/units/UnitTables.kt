/*
 * Supplies fixed cooking reference tables as flat string arrays that are read row by row, with the
 * column headings taken from string resources. The number of headings in a labels array sets the
 * row width: unitLabels and panSizeLabels give two columns and ovenTempLabels gives three, and
 * each matching values array holds a multiple of that many cells. Everything sits in the companion
 * object, and each call builds a fresh array.
 */
package units

import android.content.Context
import e.sk.unitconverter.R

/** Cooking reference tables, flat cells read row by row under their labels. */
class UnitTables {
    companion object {
        /**
         * The headings are read from resources at call time, so they follow the device language,
         * while the cell text below is fixed literal English.
         */
        fun unitLabels(context: Context) = arrayOf(context.getString(R.string.table_measure), context.getString(R.string.table_equals))

        /**
         * Twelve rows of two cells each. Any row added or dropped must keep both of its cells, or
         * every later cell shifts into the other column.
         */
        fun dryValues() = arrayOf(
            "1 tablespoon", "3 teaspoons",
            "1/8 cup", "2 tablespoons",
            "1/4 cup", "4 tablespoons",
            "1/3 cup", "5 tablespoons + 1 teaspoon",
            "1/2 cup", "8 tablespoons",
            "2/3 cup", "10 tablespoons + 2 teaspoons",
            "3/4 cup", "12 tablespoons",
            "1 cup", "16 tablespoons",
            "1 pint (dry)", "2 cups",
            "1 quart (dry)", "2 pints",
            "1 peck", "8 quarts",
            "1 bushel", "4 pecks"
        )

        fun liquidValues() = arrayOf(
            "1 fluid ounce", "2 tablespoons",
            "1 gill", "4 fluid ounces",
            "1 cup", "8 fluid ounces",
            "1 pint", "2 cups",
            "1 quart", "2 pints",
            "1 gallon", "4 quarts"
        )

        fun usToMetricValues() = arrayOf(
            "1 teaspoon", "4.93 ml",
            "1 tablespoon", "14.79 ml",
            "1 fluid ounce", "29.57 ml",
            "1 cup", "236.59 ml",
            "1 pint", "473.18 ml",
            "1 quart", "946.35 ml",
            "1 gallon", "3.785 l",
            "1 ounce", "28.35 g",
            "1 pound", "453.59 g"
        )

        /**
         * The values are rounded readings in the other direction, for example 5 ml / 4.93 ml per
         * teaspoon ≈ 1.01 teaspoons.
         */
        fun metricToUsValues() = arrayOf(
            "1 ml", "0.2 teaspoon",
            "5 ml", "1.01 teaspoons",
            "15 ml", "1.01 tablespoons",
            "100 ml", "3.38 fluid ounces",
            "250 ml", "1.06 cups",
            "1 l", "1.06 quarts",
            "1 g", "0.035 ounce",
            "100 g", "3.53 ounces",
            "500 g", "1.10 pounds",
            "1 kg", "2.20 pounds"
        )

        fun panSizeLabels(context: Context) = arrayOf(context.getString(R.string.table_inches), context.getString(R.string.table_centimetres))

        fun panSizeValues() = arrayOf(
            "8 x 8", "20 x 20",
            "9 x 9", "23 x 23",
            "9 x 13", "23 x 33",
            "10 x 15", "25 x 38",
            "11 x 17", "28 x 43",
            "9 x 5 (loaf)", "23 x 13",
            "8 round", "20 round",
            "9 round", "23 round",
            "10 round", "25 round"
        )

        fun ovenTempLabels(context: Context) = arrayOf(
            context.getString(R.string.table_fahrenheit), context.getString(R.string.table_celsius), context.getString(R.string.table_gas_mark)
        )

        /**
         * Ten rows of three cells each (Fahrenheit, Celsius, gas mark), so the array length must
         * stay a multiple of three.
         */
        fun ovenTempValues() = arrayOf(
            "250", "121", "1/2",
            "275", "135", "1",
            "300", "149", "2",
            "325", "163", "3",
            "350", "177", "4",
            "375", "191", "5",
            "400", "204", "6",
            "425", "218", "7",
            "450", "232", "8",
            "475", "246", "9"
        )
    }
}
