package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class StringResources {
    private StringResources() {}

    // start, dashboard and shared base
    public static final int PREFS_NAME_PREFIX = R.string.preferences_name;
    public static final int preferencesName = R.string.preferences_name;
    public static final int permission_denied_title = R.string.permission_denied_title;
    public static final int permission_denied_message = R.string.permission_denied_message;
    public static final int open_settings = R.string.open_settings;
    public static final int cancel = R.string.cancel;
    public static final int error_open_store = R.string.error_open_store;
    public static final int accuracyTitle = R.string.accuracy_title;
    public static final int accuracyMessage = R.string.accuracy_message;
    public static final int accuracyPositive = R.string.accuracy_positive;

    // unit conversions

    // currency

    // favorites

    // maths
    public static final int firstRootLabel = R.string.first_root_label;
    public static final int secondRootLabel = R.string.second_root_label;
    public static final int thirdRootLabel = R.string.third_root_label;
    public static final int singleRootLabel = R.string.single_root_label;
    public static final int noRealRootsLabel = R.string.no_real_roots_label;
    public static final int factorialResultLabel = R.string.factorial_result_label;
    public static final int divisorsResultLabel = R.string.divisors_result_label;
    public static final int fibonacciResultLabel = R.string.fibonacci_result_label;
    public static final int gcdResultLabel = R.string.gcd_result_label;
    public static final int lcmResultLabel = R.string.lcm_result_label;
    public static final int firstUnknownLabel = R.string.first_unknown_label;
    public static final int secondUnknownLabel = R.string.second_unknown_label;
    public static final int combinationsLabel = R.string.combinations_label;
    public static final int permutationsLabel = R.string.permutations_label;
    public static final int primeFactorsLabel = R.string.prime_factors_label;
    public static final int primesListLabel = R.string.primes_list_label;
    public static final int primeCountLabel = R.string.prime_count_label;
    public static final int decimalLabel = R.string.decimal_label;
    public static final int hexLabel = R.string.hex_label;
    public static final int octalLabel = R.string.octal_label;
    public static final int binaryLabel = R.string.binary_label;
    public static final int arabicLabel = R.string.arabic_label;
    public static final int romanLabel = R.string.roman_label;
    public static final int arabicIndicLabel = R.string.arabic_indic_label;
    public static final int chineseLabel = R.string.chinese_label;
    public static final int mathsUnitsCountFormat = R.string.maths_units_count_format;
    public static final int mathsUnitsHeader = R.string.maths_units_header;
    public static final int mathsEmptyFields = R.string.maths_empty_fields;
    public static final int mathsSequenceLabel = R.string.maths_sequence_label;
    public static final int mathsSumLabel = R.string.maths_sum_label;
    public static final int tableTypeKey = R.string.maths_table_type_key;
    public static final int idLabel = R.string.id_label;
    public static final int nameLabel = R.string.name_label;
    public static final int titleKey = R.string.title_key;

    // finance

    // tools: grid and calculators
    public static final int head_title_2 = R.string.head_title_2;
    public static final int head_subtitle = R.string.head_subtitle;

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
