/*
 * Holds the ids of the per-category unit name array resources as int constants, so code can name
 * them here instead of through R. Each constant copies the R.array field whose number matches its
 * own, from category 2 through category 50 in steps of one.
 */
package resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class StringResources {
    /**
     * The private constructor keeps the holder from being instantiated, since it only carries
     * constants.
     */
    private StringResources() {}

    // start, dashboard and shared base

    // unit conversions
    public static final int category2UnitNames = R.array.category2_unit_names;
    /**
     * These ids are array resources even though the holder is named for strings, so they go to the
     * Resources array getters, not getString.
     */
    public static final int category3UnitNames = R.array.category3_unit_names;
    public static final int category4UnitNames = R.array.category4_unit_names;
    public static final int category5UnitNames = R.array.category5_unit_names;
    public static final int category6UnitNames = R.array.category6_unit_names;
    public static final int category7UnitNames = R.array.category7_unit_names;
    public static final int category8UnitNames = R.array.category8_unit_names;
    public static final int category9UnitNames = R.array.category9_unit_names;
    public static final int category10UnitNames = R.array.category10_unit_names;
    /**
     * The numeral in each name is the only link to its resource: category11UnitNames is
     * R.array.category11_unit_names, and renaming one side alone breaks the match.
     */
    public static final int category11UnitNames = R.array.category11_unit_names;
    public static final int category12UnitNames = R.array.category12_unit_names;
    public static final int category13UnitNames = R.array.category13_unit_names;
    public static final int category14UnitNames = R.array.category14_unit_names;
    public static final int category15UnitNames = R.array.category15_unit_names;
    public static final int category16UnitNames = R.array.category16_unit_names;
    public static final int category17UnitNames = R.array.category17_unit_names;
    public static final int category18UnitNames = R.array.category18_unit_names;
    public static final int category19UnitNames = R.array.category19_unit_names;
    public static final int category20UnitNames = R.array.category20_unit_names;
    /**
     * All constants are plain ints, so passing one category's id where another is meant still
     * compiles and only shows up as the wrong names at run time.
     */
    public static final int category21UnitNames = R.array.category21_unit_names;
    public static final int category22UnitNames = R.array.category22_unit_names;
    public static final int category23UnitNames = R.array.category23_unit_names;
    public static final int category24UnitNames = R.array.category24_unit_names;
    public static final int category25UnitNames = R.array.category25_unit_names;
    public static final int category26UnitNames = R.array.category26_unit_names;
    public static final int category27UnitNames = R.array.category27_unit_names;
    public static final int category28UnitNames = R.array.category28_unit_names;
    public static final int category29UnitNames = R.array.category29_unit_names;
    public static final int category30UnitNames = R.array.category30_unit_names;
    /**
     * Adding a category means adding both the array resource and a constant here with the same
     * number, keeping the run from 2 upward unbroken.
     */
    public static final int category31UnitNames = R.array.category31_unit_names;
    public static final int category32UnitNames = R.array.category32_unit_names;
    public static final int category33UnitNames = R.array.category33_unit_names;
    public static final int category34UnitNames = R.array.category34_unit_names;
    public static final int category35UnitNames = R.array.category35_unit_names;
    public static final int category36UnitNames = R.array.category36_unit_names;
    public static final int category37UnitNames = R.array.category37_unit_names;
    public static final int category38UnitNames = R.array.category38_unit_names;
    public static final int category39UnitNames = R.array.category39_unit_names;
    public static final int category40UnitNames = R.array.category40_unit_names;
    public static final int category41UnitNames = R.array.category41_unit_names;
    public static final int category42UnitNames = R.array.category42_unit_names;
    public static final int category43UnitNames = R.array.category43_unit_names;
    public static final int category44UnitNames = R.array.category44_unit_names;
    public static final int category45UnitNames = R.array.category45_unit_names;
    public static final int category46UnitNames = R.array.category46_unit_names;
    public static final int category47UnitNames = R.array.category47_unit_names;
    public static final int category48UnitNames = R.array.category48_unit_names;
    public static final int category49UnitNames = R.array.category49_unit_names;
    /**
     * The last constant is category 50; a category number above this has no id in this holder.
     */
    public static final int category50UnitNames = R.array.category50_unit_names;

    // currency

    // favorites

    // maths

    // finance

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
