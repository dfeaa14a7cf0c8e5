/*
 * Robolectric tests for the calculator tools, each opened through ContainerToolsActivity with the
 * grid position and its title from unit_names. open() also checks that the title is shown. The
 * helpers act the way a user does: type sets an EditText, click presses a view and drains the main
 * looper, and pick fires a dropdown's item listener. Results are then read from a field, the
 * latest dialog's text_result, the latest toast or the clipboard. Most tests also feed a blank or
 * out-of-range value and expect the tool's refusal toast or unchanged output. Koin is stopped
 * after each test.
 */
package e.sk.unitconverter.tools

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import e.sk.unitconverter.R
import e.sk.unitconverter.ui.activities.ContainerToolsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Each tool opened as the grid opens it: ContainerToolsActivity.newIntent(destination, grid position, title). */
@RunWith(RobolectricTestRunner::class)
class CalculatorToolsTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * A getter, so the application context of the running test is fetched on each use.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    private fun open(destination: Int, position: Int): Activity {
        // Positions start at 1, so position 29 takes unit_names[28].
        val title = context.resources.getStringArray(R.array.unit_names)[position - 1]
        val intent = ContainerToolsActivity.newIntent(context, destination, position, title)
        val activity = Robolectric.buildActivity(ContainerToolsActivity::class.java, intent).setup().get()
        idle()
        // Fails at once if the container opened a screen other than the one asked for.
        assertEquals(title, activity.text(R.id.text_view_title))
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * setText runs the field's text watchers at once, so the results of tools that convert as you
     * type can be read without idling.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) { findViewById<View>(id).performClick(); idle() }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Skips the popup and calls the listener with a null AdapterView and view, so it works only
     * while the listener uses nothing but the position and id.
     */
    private fun Activity.pick(id: Int, position: Int) {
        findViewById<AutoCompleteTextView>(id).onItemClickListener!!.onItemClick(null, null, position, position.toLong()); idle()
    }
    /**
     * Throws if no dialog was shown, because getLatestDialog then returns null.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_result).text.toString()
    /**
     * Reads the first item of the primary clip, and !! fails the test if nothing was copied.
     */
    private fun clipboard() = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun aspectRatioGivesTheOtherSide() {
        val activity = open(R.id.toolAspectRatioScreen, 29)
        // 16:9 preset: 1920 × 9 / 16 = 1080
        activity.type(R.id.selectorInputTwo, "1920")
        // The primary button computes the first side from the second; the secondary button works
        // the other way.
        activity.click(R.id.selectorPrimaryButton)
        assertEquals("1080", activity.text(R.id.selectorInputOne))
        // 4:3 preset (index 4): 600 × 4 / 3 = 800
        activity.pick(R.id.selectorDropdown, 4)
        activity.type(R.id.selectorInputOne, "600")
        activity.click(R.id.selectorSecondaryButton)
        assertEquals("800", activity.text(R.id.selectorInputTwo))
        // a blank side is not a number: the other side stays as it was
        activity.type(R.id.selectorInputOne, "")
        activity.click(R.id.selectorSecondaryButton)
        assertEquals("800", activity.text(R.id.selectorInputTwo))
    }

    @Test
    fun bmiFromMetresCentimetresAndFeet() {
        val activity = open(R.id.toolBmiScreen, 1)
        // 70 / 1.75² = 22.857…, "normal" (18.5 ≤ BMI < 25)
        activity.type(R.id.rateInput, "70")
        activity.type(R.id.amountInput, "1.75")
        activity.click(R.id.first_button)
        // dialogText() is passed as the message, so a failure prints the whole result.
        assertTrue(dialogText(), dialogText().startsWith("BMI: 22.857") && dialogText().endsWith("Normal"))
        // the labels follow the logic: 0 = m, 1 = cm, 2 = ft + in (the inch field shows only then)
        val heights = activity.findViewById<AutoCompleteTextView>(R.id.fromUnitDropdown).adapter
        // The adapter's first three items are the labels for unit indexes 0 to 2.
        assertEquals(listOf("Metre (m)", "Centimetre (cm)", "Feet and inches"), (0..2).map { heights.getItem(it).toString() })
        activity.pick(R.id.fromUnitDropdown, 1)
        activity.type(R.id.amountInput, "175")
        activity.click(R.id.first_button)
        assertTrue(dialogText().startsWith("BMI: 22.857"))
        // 5 ft 9 in = 69 × 0.0254 = 1.7526 m; 70 / 1.7526² = 22.789…
        activity.pick(R.id.fromUnitDropdown, 2)
        // Choosing feet and inches shows the second field, resultLayout, where the inches are
        // typed.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.resultLayout).visibility)
        activity.type(R.id.amountInput, "5")
        activity.type(R.id.resultInput, "9")
        activity.click(R.id.first_button)
        assertTrue(dialogText().startsWith("BMI: 22.78"))
        // an empty weight is refused
        activity.type(R.id.rateInput, "")
        activity.click(R.id.first_button)
        // The refusal comes as a toast, compared with the string resource rather than fixed text.
        assertEquals(context.getString(R.string.message_valid_amount_weight_height), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingAToolBeforeItsAdAnswersDoesNotCrash() {
        val intent = ContainerToolsActivity.newIntent(context, R.id.toolBmiScreen, 1, context.resources.getStringArray(R.array.unit_names)[0])
        val screen = Robolectric.buildActivity(ContainerToolsActivity::class.java, intent).setup()
        idle()
        // Back through the dispatcher finishes the tool screen.
        screen.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.get().isFinishing)
        // The screen is destroyed before the clock advances, so any answer to the ad request
        // reaches a destroyed activity.
        screen.pause().stop().destroy()
        // the ads stand-in answers NO_FILL 1 s after the request; the screen's retry must not throw
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    @Test
    fun capacitorCodeGivesValueToleranceAndVoltage() {
        val activity = open(R.id.toolCapacitorCodeScreen, 27)
        // yellow 4, violet 7, orange ×1000 = 47 000 pF = 47 kpF; black ±20 %, brown 100 V
        activity.pick(R.id.typeInput, 4)
        activity.pick(R.id.unitInput, 7)
        activity.pick(R.id.toInput, 3)
        assertEquals("47 kpF, ±20%, 100V", activity.text(R.id.resultText))
    }

    @Test
    fun caseConverterConvertsAndCopiesTheResult() {
        val activity = open(R.id.toolCaseConverterScreen, 24)
        activity.type(R.id.formEditText, "hello")
        // The default mode is upper case, so the label shows the converted text as soon as it is
        // typed.
        assertEquals("HELLO", activity.text(R.id.formLabel))
        // Mode 4 alternates the case from a lower-case first letter, hElLo.
        activity.pick(R.id.formDropdown, 4)
        activity.type(R.id.formEditText, "hello")
        assertEquals("hElLo", activity.text(R.id.formLabel))
        // The primary button copies the shown result to the clipboard.
        activity.click(R.id.primaryButton)
        assertEquals("hElLo", clipboard())
        // a new mode clears the text; copying nothing is refused
        activity.pick(R.id.formDropdown, 3)
        activity.click(R.id.primaryButton)
        assertEquals(context.getString(R.string.emptyInputMessage), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun counterCountsAndStopsAtZero() {
        val activity = open(R.id.toolCounterScreen, 28)
        // firstFab adds and secondFab subtracts: 1 + 1 − 1 = 1.
        listOf(R.id.firstFab, R.id.firstFab, R.id.secondFab).forEach { activity.click(it) }
        assertEquals("1", activity.text(R.id.fabMenuTitle))
        // After thirdFab, the final secondFab press leaves the count at 0, not below it.
        listOf(R.id.thirdFab, R.id.secondFab).forEach { activity.click(it) }
        assertEquals("0", activity.text(R.id.fabMenuTitle))
    }

    @Test
    fun cryptographyEncryptsAndDecryptsWithTheShownKey() {
        val activity = open(R.id.toolCryptographyScreen, 15)
        // The key is 16 letters, and AES needs exactly 16 bytes for a 128-bit key.
        assertTrue(activity.text(R.id.formTitle).matches(Regex("Secret key: [A-Za-z]{16}")))
        activity.type(R.id.formSecondField, "hello world")
        activity.click(R.id.formFirstButton)
        val encrypted = activity.text(R.id.formFirstField)
        // AES/ECB/PKCS5: 11 bytes pad to one 16-byte block = 24 Base64 characters
        assertEquals(24, encrypted.length)
        activity.type(R.id.formSecondField, encrypted)
        // Decrypting the Base64 text with the same key must give back the input exactly.
        activity.click(R.id.formSecondButton)
        assertEquals("hello world", activity.text(R.id.formFirstField))
        // A blank input is refused with a toast before any encryption.
        activity.type(R.id.formSecondField, "")
        activity.click(R.id.formFirstButton)
        assertEquals(context.getString(R.string.emptyInputMessage), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Clicking the field opens a DatePickerDialog; updateDate takes a zero-based month, so 0 is
     * January and 2 is March, and the positive button confirms.
     */
    private fun Activity.pickDate(id: Int, year: Int, month: Int, day: Int) {
        click(id)
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun dateCalculatorGivesTheDifference() {
        val activity = open(R.id.toolDateCalculatorScreen, 2)
        // Without both dates the tool refuses with a toast.
        activity.click(R.id.first_button)
        assertEquals(context.getString(R.string.dates_required), ShadowToast.getTextOfLatestToast())
        // 1 Jan → 1 Mar 2024 (leap year): 31 + 29 = 60 days = 1440 h
        activity.pickDate(R.id.first_input, 2024, 0, 1)
        activity.pickDate(R.id.second_input, 2024, 2, 1)
        // A picked date is shown as two-digit day, short month name and year.
        assertEquals("01 Jan 2024", activity.text(R.id.first_input))
        activity.click(R.id.first_button)
        val lines = dialogText().lines()
        assertEquals(listOf("Years: 0", "Months: 2", "Days: 60", "Hours: 1440"), lines.take(4))
        // To picked first and From a moment later, in a zone whose clocks go forward on 31 Mar:
        // 1 Mar → 1 Apr 2024 = 31 days = 744 h
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Berlin"))
        try {
            activity.pickDate(R.id.second_input, 2024, 3, 1)
            // The pause makes the From pick come a few milliseconds after the To pick.
            Thread.sleep(5)
            activity.pickDate(R.id.first_input, 2024, 2, 1)
            activity.click(R.id.first_button)
            // 744 h = 31 × 24, so the hour the clock change removes must not appear in the result.
            assertEquals(listOf("Years: 0", "Months: 1", "Days: 31", "Hours: 744"), dialogText().lines().take(4))
        } finally {
            java.util.TimeZone.setDefault(null)
        }
    }

    @Test
    fun fuelCostFromDistanceEfficiencyAndPrice() {
        val activity = open(R.id.toolFuelCostingScreen, 11)
        activity.type(R.id.input_three, "100")
        activity.type(R.id.input_one, "20")
        activity.click(R.id.first_button)
        assertEquals(context.getString(R.string.fillAllFields), ShadowToast.getTextOfLatestToast())
        // a lone "." is not a price yet
        activity.type(R.id.input_two, ".")
        // Resets the toast record, so the check that follows can only see a toast from this click.
        ShadowToast.reset()
        activity.click(R.id.first_button)
        assertEquals(context.getString(R.string.fillAllFields), ShadowToast.getTextOfLatestToast())
        // 100 km / 20 km/l = 5 l; 5 × 1.5 = 7.50
        activity.type(R.id.input_two, "1.5")
        activity.click(R.id.first_button)
        // The dialog text has four lines: the two labels, each followed by its value to two
        // decimals.
        assertEquals("Trip cost\n7.50\nFuel needed\n5.00 L", dialogText())
        // 10 miles = 16.09344 km; / 20 × 1.5 = 1.207 → 1.21
        activity.pick(R.id.dropdown_three, 1)
        activity.type(R.id.input_three, "10")
        activity.click(R.id.first_button)
        // Only the cost line is checked for the miles case.
        assertTrue(dialogText().startsWith("Trip cost\n1.21\n"))
    }

    @Test
    fun hexGivesRgbAndTheMenuResets() {
        val activity = open(R.id.toolHexRgbScreen, 23)
        activity.type(R.id.sliderFormNoteInput, "ff8000")
        // The tag, description and title fields hold red, green and blue: ff = 255, 80 = 128, 00 =
        // 0.
        assertEquals(listOf("255", "128", "0"), listOf(R.id.sliderFormTagInput, R.id.sliderFormDescriptionInput, R.id.sliderFormTitleInput).map { activity.text(it) })
        // not a colour: nothing changes
        activity.type(R.id.sliderFormNoteInput, "zz0000")
        assertEquals("255", activity.text(R.id.sliderFormTagInput))
        // the reset/copy menu is on the toolbar; reset clears the fields
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val menu = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.footerSection).menu
        assertEquals(listOf("Reset", "Copy"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // Runs the reset action as a menu tap would, through its item id.
        menu.performIdentifierAction(R.id.actionReset, 0)
        // Reset empties the hex field and sets the red field to 0.
        assertEquals(listOf("", "0"), listOf(activity.text(R.id.sliderFormNoteInput), activity.text(R.id.sliderFormTagInput)))
    }

    @Test
    fun passwordHasTheAskedLengthAndCharacters() {
        val activity = open(R.id.toolPasswordCreatorScreen, 20)
        activity.type(R.id.value_input, "12")
        // With the first checkbox ticked, the result must be letters and digits only.
        activity.findViewById<CheckBox>(R.id.checkbox1).isChecked = true
        activity.click(R.id.first_button)
        assertTrue(activity.text(R.id.label), activity.text(R.id.label).matches(Regex("Password: [A-Za-z0-9]{12}")))
        // A length of 25 is refused with the invalid-input toast.
        activity.type(R.id.value_input, "25")
        activity.click(R.id.first_button)
        assertEquals(context.getString(R.string.invalidInput), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun resistorCodeReadsTheBands() {
        val activity = open(R.id.toolResistorCodeScreen, 14)
        // 3 bands: yellow 4, violet 7, red ×100 = 4700 Ω = 4.7 kΩ, ±20 %
        activity.pick(R.id.filterBarFirstDropdown, 4)
        activity.pick(R.id.filterBarSecondDropdown, 7)
        activity.pick(R.id.filterBarThirdDropdown, 2)
        // Three bands read as two digits and a multiplier: 47 × 100 = 4700 Ω = 4.7 kΩ; with no
        // tolerance band the result is ±20 %.
        assertEquals("4.7 kΩ ±20.0%", activity.text(R.id.filterBarSecondText))
        // brown 1, black 0, white ×10⁹ = 10 GΩ
        activity.pick(R.id.filterBarFirstDropdown, 1)
        activity.pick(R.id.filterBarSecondDropdown, 0)
        activity.pick(R.id.filterBarThirdDropdown, 9)
        // 10 × 10⁹ Ω is shown scaled to 10 GΩ.
        assertEquals("10 GΩ ±20.0%", activity.text(R.id.filterBarSecondText))
        // 4 bands: the fourth is the tolerance, gold ±5 %
        activity.findViewById<View>(R.id.four_bands).performClick(); idle()
        activity.pick(R.id.filterBarFirstDropdown, 4)
        activity.pick(R.id.filterBarSecondDropdown, 7)
        activity.pick(R.id.filterBarThirdDropdown, 2)
        activity.pick(R.id.filterBarFourthDropdown, 8)
        assertEquals("4.7 kΩ ±5.0%", activity.text(R.id.filterBarSecondText))
    }
}
