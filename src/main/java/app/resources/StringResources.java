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
    public static final int prefixNone = R.string.prefixNone;
    public static final int prefixKilo = R.string.prefixKilo;
    public static final int prefixMega = R.string.prefixMega;
    public static final int prefixGiga = R.string.prefixGiga;
    public static final int resultFormat = R.string.resultFormat;
    public static final int resistorResultFormat = R.string.resistorResultFormat;
    public static final int resultWithTempCoFormat = R.string.resultWithTempCoFormat;
    public static final int upperCase = R.string.upperCase;
    public static final int lowerCase = R.string.lowerCase;
    public static final int sentenceCase = R.string.sentenceCase;
    public static final int capitalizeWords = R.string.capitalizeWords;
    public static final int alternatingCase = R.string.alternatingCase;
    public static final int copiedToClipboard = R.string.copiedToClipboard;
    public static final int emptyInputMessage = R.string.emptyInputMessage;
    public static final int shareVia = R.string.shareVia;
    public static final int secretKeyFormat = R.string.secretKeyFormat;
    public static final int secretKeyShareSubject = R.string.secretKeyShareSubject;
    public static final int resultShareSubject = R.string.resultShareSubject;
    public static final int shareChooserTitle = R.string.shareChooserTitle;
    public static final int copiedMessage = R.string.copiedMessage;
    public static final int dates_required = R.string.dates_required;
    public static final int result_title = R.string.result_title;
    public static final int dialog_dismiss = R.string.dialog_dismiss;
    public static final int date_diff_years = R.string.date_diff_years;
    public static final int date_diff_months = R.string.date_diff_months;
    public static final int date_diff_days = R.string.date_diff_days;
    public static final int date_diff_hours = R.string.date_diff_hours;
    public static final int date_diff_minutes = R.string.date_diff_minutes;
    public static final int date_diff_seconds = R.string.date_diff_seconds;
    public static final int distanceFirst = R.string.distanceFirst;
    public static final int distanceSecond = R.string.distanceSecond;
    public static final int liters = R.string.liters;
    public static final int gallons = R.string.gallons;
    public static final int efficiencyFirst = R.string.efficiencyFirst;
    public static final int efficiencySecond = R.string.efficiencySecond;
    public static final int resultHeader = R.string.resultHeader;
    public static final int costPerUnitLabel = R.string.costPerUnitLabel;
    public static final int suffixDefault = R.string.suffixDefault;
    public static final int suffixAlternate = R.string.suffixAlternate;
    public static final int fillAllFields = R.string.fillAllFields;
    public static final int dialogTitle = R.string.dialogTitle;
    public static final int okLabel = R.string.okLabel;
    public static final int hexFormat = R.string.hexFormat;
    public static final int rgbFormat = R.string.rgbFormat;
    public static final int invalidInput = R.string.invalidInput;
    public static final int pswdTxt = R.string.pswdTxt;
    public static final int head_title_2 = R.string.head_title_2;
    public static final int head_subtitle = R.string.head_subtitle;

    // tools: tables, ring, ruler, protractor
    public static final int angleFormat = R.string.angle_format;
    public static final int diameterFormat = R.string.diameter_format;
    public static final int tabTitleOne = R.string.shoes_men;
    public static final int tabTitleTwo = R.string.shoes_women;
    public static final int unitCm = R.string.ruler_unit_cm;
    public static final int unitInch = R.string.ruler_unit_inch;
    public static final int materialHeader = R.string.wire_material;
    public static final int resistivityHeader = R.string.wire_resistivity;
    public static final int temperatureCoefficientHeader = R.string.wire_temperature_coefficient;
    public static final int toolNameKey = R.string.key_tool_name;
    public static final int toolTypeKey = R.string.key_tool_type;
    public static final int sizeIndexKey = R.string.key_size_index;
    public static final int sizeLabelKey = R.string.key_size_label;
    public static final int unitIdKey = R.string.key_unit_id;
    public static final int keyToolIndex = R.string.key_tool_index;

    public static final int keyIndex = R.string.key_index;
    public static final int unitTitleKey = R.string.key_unit_title;
    public static final int toolTitleKey = R.string.key_tool_title;
    public static final int toolIdKey = R.string.key_tool_id;

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
