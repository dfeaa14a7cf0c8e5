/*
 * Robolectric tests that drive the dashboard and the converter screens with clicks, key presses,
 * menu items and typed text, then read the labels, fields, lists and clipboard that result. Each
 * converter test starts ContainerUnitActivity through open with a category id and title. After
 * every action it runs idle, because clicks, text changes and navigation post their work to the
 * main looper. The fragment on screen is looked up through current each time, since the unit
 * picker and the converter replace each other. tearDown stops the global Koin context after every
 * test.
 */
package e.sk.unitconverter.units

import android.content.ClipboardManager
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.resources.ResourceIds
import e.sk.unitconverter.R
import e.sk.unitconverter.ui.activities.ContainerUnitActivity
import e.sk.unitconverter.ui.fragments.DashboardFragment
import e.sk.unitconverter.ui.fragments.conversation.ConversationCompareFragment
import e.sk.unitconverter.ui.fragments.conversation.ConversationFragment
import e.sk.unitconverter.ui.fragments.conversation.ConversationListFragment
import e.sk.unitconverter.ui.fragments.conversation.SearchUnitListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnitScreensTest {
    @After
    fun tearDown() = GlobalContext.stopKoin()

    /**
     * Runs every task queued on the main looper; without it, an assertion right after an action
     * would read the screen as it was before.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Looks up the NavHostFragment by its id and returns the destination it is showing; the !!
     * fails the test when the host shows no fragment.
     */
    private fun current(activity: AppCompatActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun tappingACategoryStartsTheConverterWithItsIdAndTitle() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = DashboardFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.frame_recycler_list)
        // The list has no real window, so it is measured and laid out by hand at a tall size; rows
        // that were never bound would make findViewHolderForAdapterPosition return null.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
        // position 0 is the header "50 unit categories", position 2 is id 2, Length
        assertEquals(51, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Robolectric records the started Intent instead of launching the activity, so its target
        // and extras can be read back.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ContainerUnitActivity::class.java.name, started.component!!.className)
        // The arguments travel as a Bundle under the extra "bundle"; the Length item at position 2
        // gives id 2 and its title.
        val extras = started.getBundleExtra("bundle")!!
        assertEquals(R.id.conversationFragment, extras.getInt("startDestination"))
        assertEquals(2, extras.getInt("unitId"))
        assertEquals("Length", extras.getString("unitName"))
    }

    /**
     * Builds the Intent with ContainerUnitActivity.newIntent and a fixed icon, then takes the
     * activity through start-up so that, after idle, the navigation host shows its first
     * destination.
     */
    private fun open(category: Int, title: String): AppCompatActivity {
        val intent = ContainerUnitActivity.newIntent(ApplicationProvider.getApplicationContext(),
            ResourceIds.unitConverter, category, title, R.drawable.ic_unit_2)
        val activity = Robolectric.buildActivity(ContainerUnitActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun click(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick(); idle()
    }

    private fun text(fragment: Fragment, id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()

    /**
     * Expects the unit picker on screen. The query must leave exactly one row, and tapping that
     * row brings the converter back with that unit chosen.
     */
    private fun pick(activity: AppCompatActivity, query: String) {
        val picker = current(activity) as SearchUnitListFragment
        // The search field is the action view of a menu item, not part of the picker's layout, so
        // it is reached through the activity's options menu.
        val search = shadowOf(activity).optionsMenu.findItem(R.id.action_search).actionView as SearchView
        search.setQuery(query, false); idle()
        val list = picker.requireView().findViewById<RecyclerView>(R.id.unit_list)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); idle()
    }

    @Test
    fun keypadPickerSwapClearAndCopy() {
        val activity = open(2, "Length")
        var conv = current(activity) as ConversationFragment
        // defaults: source index 1, target index 0
        assertEquals("Astronomical unit (AU)", text(conv, R.id.label_three))
        assertEquals("Angstrom (Å)", text(conv, R.id.label_five))
        // avatar opens the picker for the source unit shown in label_three; badge does the same
        // for the target in label_five.
        click(conv, R.id.avatar)
        // The upper-case query still finds "Foot (ft)", so the filter ignores case.
        pick(activity, "FOOT")
        // After a pick the converter is shown again, so it is fetched anew from the navigation
        // host before its views are read.
        conv = current(activity) as ConversationFragment
        click(conv, R.id.badge)
        pick(activity, "inch")
        conv = current(activity) as ConversationFragment
        assertEquals("Foot (ft)", text(conv, R.id.label_three))
        assertEquals("Inch (in)", text(conv, R.id.label_five))
        // 2 ft = 2 / 3.28084 * 39.3701 in = 24.00001 -> 4 places: 24
        click(conv, R.id.btnTwo)
        assertEquals("2", text(conv, R.id.input_one))
        assertEquals("24", text(conv, R.id.input_two))
        click(conv, R.id.btnCopyReserved2)
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("2 Foot (ft) = 24 Inch (in)", clip.getItemAt(0).text.toString())
        // swap: 2 in = 2 / 39.3701 * 3.28084 ft = 0.16667 -> 0.1667
        click(conv, R.id.fab)
        assertEquals("Inch (in)", text(conv, R.id.label_three))
        assertEquals("0.1667", text(conv, R.id.input_two))
        // Clearing sets the input to "0" while the result reads "0.0", unlike the results above,
        // whose trailing zeros are dropped.
        click(conv, R.id.btnClr)
        assertEquals("0", text(conv, R.id.input_one))
        assertEquals("0.0", text(conv, R.id.input_two))
    }

    @Test
    fun backFromTheUnitPickerReturnsToTheConverter() {
        val activity = open(2, "Length")
        click(current(activity), R.id.avatar)
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(false, activity.isFinishing)
        assertEquals("Astronomical unit (AU)", text(current(activity), R.id.label_three))
    }

    @Test
    fun fuelConsumptionPerDistanceIsTheReciprocal() {
        val activity = open(13, "Fuel Consumption")
        click(current(activity), R.id.avatar)
        pick(activity, "100 km")
        val conv = current(activity) as ConversationFragment
        // 10 L per 100 km = 100000 m / 10 L = 10000 Meter/liter (the target, unit 0)
        click(conv, R.id.btnOne)
        // btnZeroReserved2 is the 0 key, so the input reads 10.
        click(conv, R.id.btnZeroReserved2)
        assertEquals("10000", text(conv, R.id.input_two))
    }

    @Test
    fun temperatureKeysAndAnEmptiedInput() {
        val activity = open(6, "Temperature")
        val conv = current(activity) as ConversationFragment
        assertEquals("Fahrenheit (°F)", text(conv, R.id.label_three))
        // 212 °F = (212 - 32) * 5/9 = 100 °C
        for (key in listOf(R.id.btnTwo, R.id.btnOne, R.id.btnTwo)) click(conv, key)
        assertEquals("100", text(conv, R.id.input_two))
        // The swap makes Celsius the source, and clear empties the input before 100 is typed.
        click(conv, R.id.fab)
        click(conv, R.id.btnClr)
        // 100 °C = 100 * 9/5 + 32 = 212 °F
        for (key in listOf(R.id.btnOne, R.id.btnZeroReserved2, R.id.btnZeroReserved2)) click(conv, key)
        assertEquals("212", text(conv, R.id.input_two))
        // deleting every digit leaves "0": 0 °C = 32 °F
        repeat(3) { click(conv, R.id.imgBack) }
        assertEquals("0", text(conv, R.id.input_one))
        assertEquals("32", text(conv, R.id.input_two))
        // ± on 1 gives -1.0; with the cursor at the end, deleting back to a lone "-" and pressing ± again leaves it as it is
        click(conv, R.id.btnOne)
        click(conv, R.id.btnPlusMinus)
        assertEquals("-1.0", text(conv, R.id.input_one))
        // imgBack deletes before the cursor, so the cursor goes to the end first; three deletes
        // then take "-1.0" down to "-".
        conv.requireView().findViewById<EditText>(R.id.input_one).run { setSelection(length()) }
        repeat(3) { click(conv, R.id.imgBack) }
        assertEquals("-", text(conv, R.id.input_one))
        click(conv, R.id.btnPlusMinus)
        assertEquals("-", text(conv, R.id.input_one))
    }

    @Test
    fun convertToAllListsEveryUnit() {
        val activity = open(2, "Length")
        // The itemFeetInch menu entry opens the convert-to-all list for the current category.
        shadowOf(activity).clickMenuItem(R.id.itemFeetInch); idle()
        val all = current(activity) as ConversationListFragment
        val list = all.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(22, list.adapter!!.itemCount)
        // source is unit 0, Angstrom: 1E10 Å = 1 m (row 12) = 0.001 km (row 9)
        all.requireView().findViewById<EditText>(R.id.list_input).setText("10000000000"); idle()
        // The list is laid out 10000 pixels tall so that rows 9 and 12 are bound after the input
        // change.
        list.measure(0, 0); list.layout(0, 0, 1080, 10000)
        // Joins a row's first two children, the unit name and its converted value, as
        // "name=value".
        fun row(i: Int) = (list.findViewHolderForAdapterPosition(i)!!.itemView as ViewGroup).let {
            (it.getChildAt(0) as TextView).text.toString() + "=" + (it.getChildAt(1) as TextView).text }
        assertEquals("Meter (m)=1", row(12))
        assertEquals("Kilometer (km)=0.001", row(9))
    }

    @Test
    fun compareShowsTheValueInTheOtherUnit() {
        val activity = open(2, "Length")
        shadowOf(activity).clickMenuItem(R.id.itemDDD); idle()
        val compare = current(activity) as ConversationCompareFragment
        // from (second group) km, to (first group) m: 1 km = 1000 m
        compare.requireView().findViewById<RadioGroup>(R.id.radio_group2).getChildAt(9).performClick(); idle()
        compare.requireView().findViewById<RadioGroup>(R.id.radio_group1).getChildAt(12).performClick(); idle()
        assertEquals("1000", text(compare, R.id.second_value_input))
        // a lone "." is not a number yet: picking another unit keeps the last value
        compare.requireView().findViewById<EditText>(R.id.first_value_input).setText("."); idle()
        compare.requireView().findViewById<RadioGroup>(R.id.radio_group1).getChildAt(9).performClick(); idle()
        assertEquals("1000", text(compare, R.id.second_value_input))
    }
}
