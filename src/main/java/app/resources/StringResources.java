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
    public static final int currencyNameKey = R.string.currencyCodeKey;
    public static final int flagKey = R.string.flagUrlKey;

    // favorites
    public static final int favoritesTitle = R.string.favorites_title;
    public static final int fabLabelEmpty = R.string.fab_label_empty;
    public static final int fabLabelFilled = R.string.fab_label_filled;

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
    public static final int argCalculatorType = R.string.argCalculatorType;
    public static final int argTitle = R.string.argTitle;
    public static final int financeUnitsCountFormat = R.string.financeUnitsCountFormat;
    public static final int financeUnitsHeader = R.string.financeUnitsHeader;
    public static final int emptyFieldsMessage = R.string.emptyFieldsMessage;
    public static final int resultTitle = R.string.resultTitle;
    public static final int resultButton = R.string.resultButton;
    public static final int datePickerTitle = R.string.datePickerTitle;
    public static final int sliderTitle = R.string.sliderTitle;
    public static final int termDays = R.string.termDays;
    public static final int termMonths = R.string.termMonths;
    public static final int termYears = R.string.termYears;
    public static final int compoundingOption1 = R.string.compoundingOption1;
    public static final int compoundingOption2 = R.string.compoundingOption2;
    public static final int compoundingOption3 = R.string.compoundingOption3;
    public static final int compoundingOption4 = R.string.compoundingOption4;
    public static final int compoundingOption5 = R.string.compoundingOption5;
    public static final int multiOption1 = R.string.multiOption1;
    public static final int multiOption2 = R.string.multiOption2;
    public static final int multiOption3 = R.string.multiOption3;
    public static final int future_value = R.string.future_value;
    public static final int principal_amount = R.string.principal_amount;
    public static final int interest_rate = R.string.interest_rate;
    public static final int time_period = R.string.time_period;
    public static final int duration = R.string.duration;
    public static final int payment_amount = R.string.payment_amount;
    public static final int loan_amount = R.string.loan_amount;
    public static final int monthly_payment = R.string.monthly_payment;
    public static final int total_payment = R.string.total_payment;
    public static final int starting_value = R.string.starting_value;
    public static final int ending_value = R.string.ending_value;
    public static final int time_in_years = R.string.time_in_years;
    public static final int total_change = R.string.total_change;
    public static final int rate_of_change = R.string.rate_of_change;
    public static final int annualized_return = R.string.annualized_return;
    public static final int fixed_cost = R.string.fixed_cost;
    public static final int variable_cost = R.string.variable_cost;
    public static final int total_cost = R.string.total_cost;
    public static final int percentage_increase = R.string.percentage_increase;
    public static final int percentage_decrease = R.string.percentage_decrease;
    public static final int original_value = R.string.original_value;
    public static final int new_value = R.string.new_value;
    public static final int increase_amount = R.string.increase_amount;
    public static final int increase_percentage = R.string.increase_percentage;
    public static final int decrease_amount = R.string.decrease_amount;
    public static final int decrease_percentage = R.string.decrease_percentage;
    public static final int monthly_installment = R.string.monthly_installment;
    public static final int total_interest = R.string.total_interest;
    public static final int total_repayment = R.string.total_repayment;
    public static final int depreciation_result = R.string.depreciation_result;
    public static final int grown_value = R.string.grown_value;
    public static final int principal = R.string.principal;
    public static final int interest_earned = R.string.interest_earned;
    public static final int total_amount = R.string.total_amount;
    public static final int rate_of_return = R.string.rate_of_return;
    public static final int base_price = R.string.base_price;
    public static final int markup_amount = R.string.markup_amount;
    public static final int selling_price = R.string.selling_price;
    public static final int profit = R.string.profit;
    public static final int discounted_price = R.string.discounted_price;
    public static final int discount_amount = R.string.discount_amount;
    public static final int original_price = R.string.original_price;

    // tools: grid and calculators
    public static final int decimalKey = R.string.decimalKey;
    public static final int formatKey = R.string.formatKey;
    public static final int keyPrefUnit = R.string.keyPrefUnit;
    public static final int keyPrefDecimals = R.string.keyPrefDecimals;
    public static final int keyPrefNotation = R.string.keyPrefNotation;
    public static final int precisionKey = R.string.precisionKey;
    public static final int keyIndex = R.string.key_index;
    public static final int unitTitleKey = R.string.key_unit_title;
    public static final int toolTitleKey = R.string.key_tool_title;
    public static final int toolIdKey = R.string.key_tool_id;
    public static final int keyStartCount = R.string.keyStartCount;
    public static final int indexArgKey = R.string.indexArgKey;
    public static final int titleArgKey = R.string.titleArgKey;
    public static final int selectedPositionKey = R.string.selectedPositionKey;
    public static final int keySourceId = R.string.keySourceId;
    public static final int argKeyMode = R.string.argKeyMode;
    public static final int argKeyTitle = R.string.argKeyTitle;
    public static final int form_position = R.string.form_position;
    public static final int form_name = R.string.form_name;
    public static final int key_calculator_id = R.string.key_calculator_id;
    public static final int key_calculator_argument = R.string.key_calculator_argument;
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


    // tools: sensors, sound, battery, clocks
    public static final int sourceIdKey = R.string.sensors_arg_id;
    public static final int keyToolId = R.string.sensors_arg_id;
    public static final int keyToolTitle = R.string.sensors_arg_title;
    public static final int argIndex = R.string.sensors_arg_id;
    public static final int argToolId = R.string.sensors_arg_id;
    public static final int argToolTitle = R.string.sensors_arg_title;
    public static final int keyUnitId = R.string.sensors_arg_id;
    public static final int keyUnitName = R.string.sensors_arg_title;
    public static final int keyResourceId = R.string.sensors_arg_id;
    public static final int keyTitle = R.string.sensors_arg_title;
    public static final int extra_type = R.string.sensors_arg_id;
    public static final int extra_title = R.string.sensors_arg_title;
    public static final int resultRequestKeyArg = R.string.resultRequestKeyArg;
    public static final int sensorUnavailable = R.string.level_sensor_unavailable;
    public static final int calibratedMessage = R.string.level_calibrated;
    public static final int inactiveMessage = R.string.level_inactive;
    public static final int activeMessage = R.string.level_active;
    public static final int levelDialogTitle = R.string.level_dialog_title;
    public static final int dialogMessage = R.string.level_dialog_message;
    public static final int dialogPositive = R.string.level_dialog_reset;
    public static final int dialogNeutral = R.string.level_dialog_calibrate;
    public static final int dialogNegative = R.string.level_dialog_cancel;
    public static final int degreeFormat = R.string.compass_degree_format;
    public static final int noCompassTitle = R.string.no_compass_title;
    public static final int noCompassMessage = R.string.no_compass_message;
    public static final int back = R.string.go_back;
    public static final int fieldStrengthFormat = R.string.field_strength_format;
    public static final int accuracyFormat = R.string.accuracy_format;
    public static final int accuracyLow = R.string.accuracy_low;
    public static final int accuracyMedium = R.string.accuracy_medium;
    public static final int accuracyHigh = R.string.accuracy_high;
    public static final int accuracyUnreliable = R.string.accuracy_unreliable;
    public static final int signalMedium = R.string.signal_medium;
    public static final int signalStrong = R.string.signal_strong;
    public static final int startDetection = R.string.startDetection;
    public static final int stopDetection = R.string.stop_detection;
    public static final int decibelFormat = R.string.decibel_format;
    public static final int noiseLevel10 = R.string.noise_10;
    public static final int noiseLevel20 = R.string.noise_20;
    public static final int noiseLevel30 = R.string.noise_30;
    public static final int noiseLevel40 = R.string.noise_40;
    public static final int noiseLevel50 = R.string.noise_50;
    public static final int noiseLevel60 = R.string.noise_60;
    public static final int noiseLevel70 = R.string.noise_70;
    public static final int noiseLevel80 = R.string.noise_80;
    public static final int noiseLevel90 = R.string.noise_90;
    public static final int noiseLevel100 = R.string.noise_100;
    public static final int noiseLevel110 = R.string.noise_110;
    public static final int noiseLevel120 = R.string.noise_120;
    public static final int distanceUnitSmall = R.string.distanceSmall;
    public static final int distanceUnitLarge = R.string.distance_large;
    public static final int stopwatchInitialText = R.string.stopwatchInitial;
    public static final int positionFormat = R.string.position_format;
    public static final int labelPause = R.string.labelPauseText;
    public static final int labelResume = R.string.label_resume;
    public static final int selectTimeZoneTitle = R.string.select_time_zone;

    // settings, purchase, notifications
    public static final int notificationChannelId = R.string.notificationChannelId;
    public static final int settingsTitle = R.string.settingsTitle;
    public static final int prefKeyVersion = R.string.prefKeyVersion;
    public static final int prefKeyTheme = R.string.prefKeyTheme;
    public static final int prefKeyLanguage = R.string.prefKeyLanguage;
    public static final int prefKeyListSetting = R.string.prefKeyListSetting;
    public static final int prefKeySwitch = R.string.prefKeySwitch;
    public static final int prefKeySeekBar = R.string.prefKeySeekBar;
    public static final int prefKeySupport = R.string.prefKeySupport;
    public static final int prefKeyPublisher = R.string.prefKeyPublisher;
    public static final int prefKeyRate = R.string.prefKeyRate;
    public static final int switchSummaryOff = R.string.switchSummaryOff;
    public static final int switchSummaryOn = R.string.switchSummaryOn;
    public static final int seekBarSummaryFormat = R.string.seekBarSummaryFormat;

    // the rest of the first commit
}
