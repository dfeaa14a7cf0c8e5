/*
 * Runs each finance calculator mode through its real screen under Robolectric and checks the text
 * of the result dialog. A Case holds what to type and what to pick. openCalculator starts the
 * container activity for a mode, the Fragment helpers type, tap, choose dropdown items and pick
 * dates, and resultText reads the latest dialog. FinanceCalculatorTest is parameterized over
 * cases(): it types the fields, applies the picks, then presses first_button. FinanceScreenTest
 * covers refusing an empty field and the clear button.
 */
package e.sk.unitconverter.finance

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.resources.ResourceIds
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.slider.Slider
import e.sk.unitconverter.R
import e.sk.unitconverter.ui.activities.ContainerFinanceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.TimeZone

/** What a user does on one calculator: [fields] to type (view id to text), then [pick] dropdowns, sliders and dates. */
class Case(
    val name: String, val mode: Int, val fields: Map<Int, String>, val expected: List<String>,
    val pick: (Fragment) -> Unit = {}
) {
    // The parameterized runner names each run by {0}, so this name is what appears in test
    // reports.
    override fun toString() = name
}

/** Opens the finance calculator [mode] the way the finance grid does, through its container. */
fun openCalculator(mode: Int, title: String = "Calc $mode"): Fragment {
    val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    val intent = ContainerFinanceActivity.newIntent(context, ResourceIds.financeUnitDestination, mode, title)
    val activity = Robolectric.buildActivity(ContainerFinanceActivity::class.java, intent).setup().get()
    // Idled so that the nav host has shown its start destination before the fragment is looked up.
    ShadowLooper.idleMainLooper()
    val host = activity.supportFragmentManager.findFragmentById(R.id.financeNavHost) as NavHostFragment
    return host.childFragmentManager.fragments.first()
}

fun Fragment.type(fields: Map<Int, String>) =
    fields.forEach { (id, text) -> requireView().findViewById<EditText>(id).setText(text) }

fun Fragment.click(id: Int) {
    requireView().findViewById<View>(id).performClick()
    // Each tap idles the main looper, so any dialog, toast or picker it opens exists by the time
    // this returns.
    ShadowLooper.idleMainLooper()
}

/** Picks item [index] of a dropdown as a tap in its list does. */
fun Fragment.choose(id: Int, index: Int) {
    val dropdown = requireView().findViewById<AutoCompleteTextView>(id)
    // Calls the listener directly with a null parent and the index as both position and id,
    // skipping the popup list.
    dropdown.onItemClickListener.onItemClick(null, dropdown, index, index.toLong())
}

/** Taps a date field, picks the UTC day in the date picker and confirms it. */
fun Fragment.pickDate(id: Int, year: Int, month: Int, day: Int) {
    click(id)
    // The tap must have opened the picker under the tag datePicker, or this cast fails.
    val picker = childFragmentManager.findFragmentByTag("datePicker") as MaterialDatePicker<*>
    // clear() zeroes every field, so this is midnight UTC on the given day. The month is
    // zero-based, with 0 being January.
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(year, month, day) }
    // The day is selected through the picker's private dateSelector field by reflection, then
    // confirmed with the picker's own button.
    val selector = MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }
    (selector.get(picker) as com.google.android.material.datepicker.DateSelector<*>).select(utc.timeInMillis)
    picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
    ShadowLooper.idleMainLooper()
}

/**
 * Reads from the most recent dialog, so it relies on the calculate tap having opened one.
 */
fun resultText(): String =
    ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.text_result).text.toString()

/**
 * Each Case returned by cases() becomes its own run, with a fresh activity.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class FinanceCalculatorTest(private val case: Case) {

    @After
    fun tearDown() {
        // Stops Koin after each run so the next run does not find the global context still
        // running.
        org.koin.core.context.GlobalContext.stopKoin()
    }

    /** Each mode: the hand-worked values below appear in the result dialog. */
    @Test
    fun calculates() {
        val fragment = openCalculator(case.mode)
        fragment.type(case.fields)
        // Picks run after the fields are typed and before the calculate tap.
        case.pick(fragment)
        fragment.click(R.id.first_button)
        val text = resultText()
        // Expected strings are matched as substrings, so digits beyond those listed are not
        // checked. A trailing \n, as in "66\n", pins where a value ends.
        case.expected.forEach { assertTrue("'$it' in:\n$text", text.contains(it)) }
    }

    companion object {
        /**
         * Sets the value on the form's slider directly, as a drag to that value would.
         */
        private fun slider(value: Float): (Fragment) -> Unit =
            { it.requireView().findViewById<Slider>(R.id.sliderFormSlider).value = value }

        /**
         * Three cases share mode 15 and differ by the form dropdown: nothing picked, index 1, or
         * index 2. Worked checks: mode 3, with the slider at 24, is 1 % a month over 24 months, so
         * 1000 * 0.01 * 1.01^24 / (1.01^24 - 1) = 47.0734, and 47.0734 * 24 = 1129.76 is listed as
         * 1130. Mode 7 takes 1.21^(1/2) = 1.1, which is 10 % a year. Mode 11 totals 88.84879 * 12
         * = 1066.19. Mode 12 gives 1100 / 1.1 = 1000. Mode 18 gives 1000 * 0.9^2 = 810.
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun cases() = listOf(
            Case("1 markup", 1, mapOf(R.id.firstInput to "200", R.id.secondInput to "25"),
                listOf("Markup amount\n50.0", "Selling price\n250.0")),
            // 1 % a month for 12 months: 1000 * 0.01 * 1.01^12 / (1.01^12 - 1) = 88.8487...
            Case("2 loan, years", 2, mapOf(R.id.sliderFormFirstInput to "1000", R.id.sliderFormSecondInput to "12"),
                listOf("Monthly installment\n88.8487", "Total interest\n66\n", "Total repayment\n1066"), slider(1f)),
            Case("3 loan, months", 3, mapOf(R.id.sliderFormFirstInput to "1000", R.id.sliderFormSecondInput to "12"),
                listOf("Monthly installment\n47.0734", "Total interest\n130\n", "Total repayment\n1130"), slider(24f)),
            Case("4 percentage change", 4, mapOf(R.id.input1 to "80", R.id.input2 to "100"),
                listOf("Increase amount: 20.0", "Increase percentage: 25.0")),
            // 1000 * 1.02^4; the dropdowns: term in years (2), quarterly (2)
            Case("5 compound quarterly", 5,
                mapOf(R.id.twoDropdownFirstInput to "1000", R.id.twoDropdownSecondInput to "8", R.id.twoDropdownThirdInput to "1"),
                listOf("Total amount\n1082.432"),
                { it.choose(R.id.twoDropdownFirstDropdown, 2); it.choose(R.id.twoDropdownSecondDropdown, 2) }),
            Case("6 percentages", 6, mapOf(R.id.percentFirstInput to "20", R.id.percentSecondInput to "50"),
                listOf("of Y is: 10.0", "on Y is: 250.0", "Percentage increase: 150.0")),
            Case("7 growth rate", 7, mapOf(R.id.growthStartInput to "100", R.id.growthEndInput to "121", R.id.growthYearsInput to "2"),
                listOf("Rate of return (%)\n10.00000")),
            Case("8 loan payment", 8, mapOf(R.id.threeFieldInput1 to "1000", R.id.threeFieldInput2 to "12", R.id.threeFieldInput3 to "12"),
                listOf("Monthly payment: 88.85")),
            // ((100 + 20) / 4 + (100 + 20) * 2) * 1.10 = 297
            Case("9 cost estimate", 9, mapOf(R.id.inputQuintFirst to "100", R.id.inputQuintSecond to "10",
                R.id.inputQuintThird to "2", R.id.inputQuintFourth to "4", R.id.inputQuintFifth to "20"),
                listOf("Total cost: 297.0")),
            // 2020-01-01 to 2022-01-01 rounds to 2.0 years: 100 -> 121 is 10 % a year
            Case("10 annualized return", 10, mapOf(R.id.quadInputTwo to "100", R.id.quadInputThree to "121"),
                listOf("Total change: 21.0", "Rate of change (%): 21.0", "Annualized return (%): 10.0"),
                { it.pickDate(R.id.quadInputFour, 2020, 0, 1); it.pickDate(R.id.quadInputOne, 2022, 0, 1) }),
            Case("11 mortgage", 11, mapOf(R.id.triple_first_input to "1000", R.id.triple_second_input to "12", R.id.triple_third_input to "1"),
                listOf("Monthly payment: 88.85", "Total payment: 1066.19")),
            Case("12 present value", 12, mapOf(R.id.inputTripleFirst to "1100", R.id.inputTripleSecond to "10", R.id.inputTripleThird to "1"),
                listOf("Principal amount: 1000.0")),
            // 1000 * 1.005^12
            Case("13 monthly compounding", 13, mapOf(R.id.inputTripleFirst to "1000", R.id.inputTripleSecond to "6", R.id.inputTripleThird to "1"),
                listOf("Future value: 1061.68")),
            // 80 less 25 % = 80 - 20
            Case("14 discount", 14, mapOf(R.id.twoFieldInput1 to "80", R.id.twoFieldInput2 to "25"),
                listOf("Discounted price\n60.0")),
            Case("15 repeated growth", 15, mapOf(R.id.formNameInput to "1000", R.id.formEmailInput to "10", R.id.formPhoneInput to "2"),
                listOf("Grown value\n1210.0000")),
            // (10000 - 1000) / 9000 units * 500 used
            Case("15 units of production", 15, mapOf(R.id.text_input1 to "9000", R.id.text_input2 to "10000",
                R.id.text_input3 to "1000", R.id.text_input4 to "500"),
                listOf("Depreciation result\n500.0"), { it.choose(R.id.dropdownFormDropdown, 1) }),
            // half off each of 4 periods, rounded each time: 500, 250, 125, 62.5 -> 63
            Case("15 double declining", 15, mapOf(R.id.inputPairInputOne to "1000", R.id.inputPairInputTwo to "4"),
                listOf("Depreciation result\n63.0"), { it.choose(R.id.dropdownFormDropdown, 2) }),
            Case("16 mortgage payment", 16, mapOf(R.id.triple_input_two to "1000", R.id.triple_input_one to "12", R.id.triple_input_three to "1"),
                listOf("Monthly payment: 88.85")),
            // 10 units sold at 5 and made at 2, fixed cost 10: 50 - 20 - 10
            Case("17 profit", 17, mapOf(R.id.formInput1 to "5", R.id.formInput2 to "2", R.id.formInput3 to "0",
                R.id.formInput4 to "10", R.id.formInput5 to "10"),
                listOf("Profit\n20.0")),
            Case("18 reducing balance", 18, mapOf(R.id.formTripleFirst to "10", R.id.formTripleSecond to "1000", R.id.formTripleThird to "2"),
                listOf("Depreciation result\n810.0")),
        )
    }
}

/**
 * Covers screen behaviour outside the calculations, on modes 1 and 9.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class FinanceScreenTest {

    @After
    fun tearDown() {
        org.koin.core.context.GlobalContext.stopKoin()
    }

    @Test
    fun emptyFieldShowsToastAndNoResult() {
        val fragment = openCalculator(1)
        fragment.type(mapOf(R.id.firstInput to "200"))
        fragment.click(R.id.first_button)
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast())
        // No dialog at all: the refusal stops before any result is shown, so getLatestDialog stays
        // null.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun clearEmptiesEveryField() {
        val ids = listOf(R.id.inputQuintFirst, R.id.inputQuintSecond, R.id.inputQuintThird, R.id.inputQuintFourth, R.id.inputQuintFifth)
        val fragment = openCalculator(9)
        fragment.type(ids.associateWith { "5" })
        // second_button clears the form; every one of the five fields must come back empty.
        fragment.click(R.id.second_button)
        ids.forEach { assertEquals("", fragment.requireView().findViewById<EditText>(it).text.toString()) }
    }
}
