/*
 * Robolectric tests of the reference-table and drawing tools, each opened through
 * ContainerToolsActivity the way a grid tile opens it. open() builds the activity, and a test then
 * reads cells, drawn text or a view's state. Tables are read with rows(), which turns a
 * LegacyTableView's TableRows into lists of cell texts. Custom views are read with texts(), which
 * draws the view onto a canvas that only records drawText strings. Each test checks a header row
 * or a cell value against a worked conversion, and Koin is stopped after every test.
 */
package e.sk.unitconverter.tables

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TableRow
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.levitnudi.legacytableview.LegacyTableView
import e.sk.unitconverter.R
import e.sk.unitconverter.ui.activities.ContainerToolsActivity
import e.sk.unitconverter.ui.custom.ProtractorView
import e.sk.unitconverter.ui.custom.RulerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tools opened the way the grid opens them: ContainerToolsActivity.newIntent(destination, grid position, title). */
@RunWith(RobolectricTestRunner::class)
class TableToolsTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Grid positions start at 1 and the title array at 0, so position 10 takes unit_names[9]; the
     * looper is drained after setup so posted layout and data work is done.
     */
    private fun open(destination: Int, position: Int): Activity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val title = context.resources.getStringArray(R.array.unit_names)[position - 1]
        val intent = ContainerToolsActivity.newIntent(context, destination, position, title)
        val activity = Robolectric.buildActivity(ContainerToolsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Every child must be a TableRow and every cell a TextView, or the casts throw; row 0 is the
     * header wherever the tests check one.
     */
    private fun rows(table: LegacyTableView): List<List<String>> = (0 until table.childCount).map { r ->
        val row = table.getChildAt(r) as TableRow
        (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * The bitmap takes the view's current size, and createBitmap throws for a width or height of
     * 0, so the view must be laid out before texts() is called.
     */
    private fun texts(view: View): List<String> {
        val drawn = mutableListOf<String>()
        // Only the drawText(String, x, y, Paint) overload is recorded; text drawn through any
        // other overload is missed.
        view.draw(object : Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                drawn.add(text)
            }
        })
        return drawn
    }

    @Test
    fun cookingTablesShowHeadersAndRows() {
        val activity = open(R.id.toolCookingScreen, 10)
        // The third table holds US measures against metric, with the header first.
        val usToMetric = rows(activity.findViewById(R.id.thirdTable))
        assertEquals(listOf("Measure", "Equals"), usToMetric[0])
        // 1 US cup = 8 fl oz = 8 x 29.5735 ml = 236.59 ml
        assertTrue(usToMetric.contains(listOf("1 cup", "236.59 ml")))
        // (350 - 32) x 5 / 9 = 176.7 -> 177 °C, gas mark 4
        assertTrue(rows(activity.findViewById(R.id.sixthTable)).contains(listOf("350", "177", "4")))
    }

    @Test
    fun gridEntriesOpenTheirReferenceTables() {
        val prefixes = rows(open(R.id.toolTableMetricPrefixesScreen, 8).findViewById(R.id.tableView))
        assertEquals(listOf("Prefix", "Symbol", "Factor"), prefixes[0])
        assertTrue(prefixes.contains(listOf("kilo", "k", "10^3")))
        // A4 is 210 x 297 mm = 8.27 x 11.69 in
        assertTrue(rows(open(R.id.toolTablePaperSizesScreen, 18).findViewById(R.id.tableView)).contains(listOf("A4", "210 x 297", "8.27 x 11.69")))
        // AWG 10: 0.127 mm x 92^(26/39) = 2.588 mm; area pi/4 d^2 = 5.261 mm2; 17.24 / 5.261 = 3.277 ohm/km
        assertTrue(rows(open(R.id.toolTableWireGaugesScreen, 30).findViewById(R.id.tableView)).contains(listOf("10", "2.588", "5.261", "3.277")))
    }

    @Test
    fun wireMaterialTableShowsNichromeResistivity() {
        // Resistivity strings are compared exactly as the table prints them.
        val table = rows(open(R.id.toolWireMaterialScreen, 32).findViewById(R.id.table))
        assertEquals("Material", table[0][0])
        assertTrue(table.contains(listOf("Nichrome", "1.10*10-6", "0.4*10-3")))
    }

    @Test
    fun shoeTabsSwitchBetweenMenAndWomen() {
        val activity = open(R.id.toolShoesSizeScreen, 12)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so the shown page is the
        // holder at currentItem; idling first lets a tab switch finish.
        fun shownRows(): List<List<String>> {
            shadowOf(Looper.getMainLooper()).idle()
            val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
            return rows(page.findViewById(R.id.legacyTableView))
        }
        assertEquals(listOf("USA", "UK", "Europe", "Inches", "Centimetres"), shownRows()[0])
        // men's US 9 fits a 10.25 in foot: 10.25 x 2.54 = 26.0 cm
        assertTrue(shownRows().contains(listOf("9", "8.5", "42", "10.25", "26")))
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals("Women", tabs.getTabAt(1)!!.text)
        // Selecting the second tab must move the pager to page 1, so the table is read from the
        // women's page.
        tabs.getTabAt(1)!!.select()
        assertEquals(1, pager.currentItem)
        // women's US 8 = UK 6, 9.5 in = 24.1 cm
        assertTrue(shownRows().contains(listOf("8", "6", "38-39", "9.5", "24.1")))
    }

    @Test
    fun ringSizeShowsTheDiameterOfTheChosenSize() {
        val activity = open(R.id.toolRingSizeScreen, 6)
        val list = activity.findViewById<RecyclerView>(R.id.converterRecycler)
        // Measuring and laying out in 480 × 4000 creates the holders, so position 8 can be
        // clicked.
        list.measure(0, 0); list.layout(0, 0, 480, 4000)
        // row 8 is US 7: 11.63 + 0.8128 x 7 = 17.32 mm
        list.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Diameter: 17.32 mm", activity.findViewById<TextView>(R.id.textViewValue).text.toString())
        // The click moves the slider to the same index, 8.
        assertEquals(8f, activity.findViewById<Slider>(R.id.sliderRuler).value)
        // Row 8 is US 7, so rows step by half a size and slider 0 is US 3: 11.63 + 0.8128 × 3 =
        // 14.068, shown as 14.07.
        activity.findViewById<Slider>(R.id.sliderRuler).value = 0f
        assertEquals("Diameter: 14.07 mm", activity.findViewById<TextView>(R.id.textViewValue).text.toString())
    }

    @Test
    fun rulerSwitchesUnits() {
        val activity = open(R.id.toolRulerScreen, 26)
        val ruler = activity.findViewById<RulerView>(R.id.viewRuler)
        // The marker positions are worked out from 160 dpi, so a different display density would
        // break the expected texts.
        assertEquals(160f, ruler.resources.displayMetrics.ydpi)
        // markers at 1/4 and 3/4 of 800 px: 400 px at 160 dpi = 2.5 in = 6.35 cm
        ruler.layout(0, 0, 400, 800)
        assertTrue(texts(ruler).contains("2.50 in"))
        // The second ruler button switches to centimetres: 2.5 in × 2.54 = 6.35 cm.
        activity.findViewById<View>(R.id.rulerButton2).performClick()
        assertTrue(texts(ruler).contains("6.35 cm"))
    }

    @Test
    fun protractorReportsTheAngleBetweenDraggedArms() {
        val protractor = open(R.id.toolProtractorScreen, 22).findViewById<ProtractorView>(R.id.protractor)
        // The arms meet at the vertical middle of the left edge, so y = oy is level with the
        // origin.
        val oy = protractor.height / 2f
        // Draws once before any touch, so the view has been drawn at its laid-out size when
        // dragging starts.
        texts(protractor)
        fun drag(fromX: Float, fromY: Float, toX: Float, toY: Float) {
            val t = SystemClock.uptimeMillis()
            // Actions 0, 2 and 1 are MotionEvent.ACTION_DOWN, ACTION_MOVE and ACTION_UP, all sent
            // with the same time.
            for ((action, x, y) in listOf(Triple(0, fromX, fromY), Triple(2, toX, toY), Triple(1, toX, toY))) {
                protractor.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
            }
            // Redraws after each drag so the angle texts reflect the new arm positions.
            texts(protractor)
        }
        // arms run from the origin (0, oy): the lower one is grabbed near the origin and laid level = 90°
        drag(5f, oy + 2, 200f, oy)
        // the upper one is grabbed above the level arm and set 173.2 up over 100 across: atan(1.732) = 60° above level = 30°
        drag(60f, oy - 50, 100f, oy - 173.2f)
        // Besides each arm's reading, the view must draw 60°, the gap between the arms: 90° − 30°.
        assertTrue(texts(protractor).containsAll(listOf("90°", "30°", "60°")))
    }
}
