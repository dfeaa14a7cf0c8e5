/*
 * Maps the layout names that screens inflate onto layout resource ids, grouped under feature
 * headings. A member's name often differs from the resource it points at. For example, tableScreen
 * points at fragment_maths_table and recyclerList at fragment_maths, so go by the R field rather
 * than the name. Two names share one resource: dropdownItemDropDown and dropdownPopupItem both
 * resolve to dropdown_popup_item.
 */
package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class Layout {
    /**
     * The private constructor keeps this holder static-only.
     */
    private Layout() {}

    // start, dashboard and shared base
    public static final int screenNav = R.layout.screen_nav;
    public static final int cardAction = R.layout.card_action;
    public static final int dialogResult = R.layout.dialog_result;
    public static final int ad = R.layout.ad;

    // unit conversions
    public static final int frameRecycler = R.layout.frame_recycler;
    public static final int twoText = R.layout.two_text;
    public static final int fragmentContainer = R.layout.fragment_container;
    public static final int detailForm = R.layout.detail_form;
    public static final int listScreen = R.layout.list_screen;
    public static final int imageTitle = R.layout.image_title;
    public static final int dropdown_list_form = R.layout.dropdown_list_form;
    public static final int radio_form = R.layout.radio_form;
    /**
     * This is the same id as dropdownPopupItem in the tools group, so a change to
     * dropdown_popup_item shows in both places.
     */
    public static final int dropdownItemDropDown = R.layout.dropdown_popup_item;

    // currency

    // favorites
    public static final int fabList = R.layout.fab_list;
    /**
     * toolbarList and toolbarListAlt, further down, point at two separate resources. Editing one
     * layout leaves the other unchanged.
     */
    public static final int toolbarList = R.layout.toolbar_list;
    public static final int card_image = R.layout.card_image;

    // maths
    public static final int tableScreen = R.layout.fragment_maths_table;
    public static final int mathsCalculator = R.layout.fragment_maths_calculator;
    /**
     * secondFragmentLayout points at activity_container_maths, not at a fragment layout.
     */
    public static final int secondFragmentLayout = R.layout.activity_container_maths;
    public static final int recyclerList = R.layout.fragment_maths;
    public static final int mathsThreeField = R.layout.maths_three_field;
    public static final int mathsQuadInput = R.layout.maths_quad_input;
    public static final int mathsSixField = R.layout.maths_six_field;
    public static final int mathsInputPair = R.layout.maths_input_pair;
    public static final int mathsSingleField = R.layout.maths_single_field;
    public static final int mathsPrimeForm = R.layout.maths_prime_form;
    /**
     * mathsThreeField through mathsFlipper are separate form layouts that differ by input count.
     * Each has its own resource, so a field added to one does not appear in the others.
     */
    public static final int mathsFlipper = R.layout.maths_flipper;

    // finance
    public static final int stubContainer = R.layout.stub_container;
    public static final int frameList = R.layout.frame_list;
    /**
     * mainFragmentLayout resolves to main_fragment, which is distinct from fragmentContainer and
     * fragmentHost.
     */
    public static final int mainFragmentLayout = R.layout.main_fragment;
    public static final int spinnerItem = R.layout.spinner_item;
    /**
     * spinnerItem and spinnerDropdownItem are separate ids, one for the closed row and one for the
     * dropdown row.
     */
    public static final int spinnerDropdownItem = R.layout.spinner_dropdown_item;

    // tools: grid and calculators
    public static final int checkbox_form = R.layout.checkbox_form;
    public static final int converterForm = R.layout.converter_form;
    /**
     * converterForm and converter_form_layout name two different resources despite the similar
     * names. converter and converterLayout, further down, are also separate.
     */
    public static final int converter_form_layout = R.layout.converter_form_layout;
    public static final int dropdownForm = R.layout.dropdown_form;
    public static final int fabMenu = R.layout.fab_menu;
    public static final int filterBar = R.layout.filter_bar;
    public static final int form = R.layout.form;
    public static final int fragmentHost = R.layout.fragment_host;
    public static final int recycler = R.layout.recycler;
    public static final int selectorForm = R.layout.selector_form;
    public static final int sliderForm = R.layout.slider_form;
    public static final int dropdownItem = R.layout.dropdown_item;
    /**
     * This is the same id as dropdownItemDropDown in the unit conversions group.
     */
    public static final int dropdownPopupItem = R.layout.dropdown_popup_item;

    // tools: tables, ring, ruler, protractor
    public static final int legacyTable = R.layout.legacy_table;
    public static final int sixTables = R.layout.six_tables;
    /**
     * tableLayout, tableHeader, legacyTable, sixTables and table2 are five separate resources, so
     * changing one table layout does not touch the others.
     */
    public static final int tableLayout = R.layout.table_layout;
    public static final int tableHeader = R.layout.table_header;
    public static final int tabPager = R.layout.tab_pager;
    public static final int converter = R.layout.converter;
    public static final int ruler = R.layout.ruler;
    public static final int protractor = R.layout.protractor;
    public static final int fourText = R.layout.four_text;

    // tools: sensors, sound, battery, clocks
    public static final int battery_layout = R.layout.battery_layout;
    public static final int chartDashboard = R.layout.chart_dashboard;
    public static final int converterLayout = R.layout.converter_layout;
    public static final int countDown = R.layout.count_down;
    public static final int dashboard = R.layout.dashboard;
    public static final int flipView = R.layout.flip_view;
    public static final int frame = R.layout.frame;
    public static final int headeredCard = R.layout.headered_card;
    public static final int image_text_row = R.layout.image_text_row;
    public static final int levelLayout = R.layout.level_layout;
    public static final int resultList = R.layout.result_list;
    public static final int speedometerPanel = R.layout.speedometer_panel;
    public static final int stopwatchPanel = R.layout.stopwatch_panel;
    public static final int textPair = R.layout.text_pair;
    public static final int timerControls = R.layout.timer_controls;
    public static final int timer_list_layout = R.layout.timer_list_layout;
    /**
     * This is separate from toolbarList in the favorites group.
     */
    public static final int toolbarListAlt = R.layout.toolbar_list_alt;

    // settings, purchase, notifications

    // the rest of the first commit
    public static final int chipFilter = R.layout.chip_filter;
    public static final int contentStubs = R.layout.content_stubs;
    /**
     * fiveText, like twoText and fourText, is its own resource with no shared id.
     */
    public static final int fiveText = R.layout.five_text;
    public static final int table2 = R.layout.table2;
    public static final int unit_panel = R.layout.unit_panel;
}
