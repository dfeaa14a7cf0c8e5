package e.sk.unitconverter.tools

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import e.sk.unitconverter.R
import e.sk.unitconverter.ui.activities.ContainerToolsActivity
import e.sk.unitconverter.ui.fragments.ToolsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolsGridTest {
    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tappingAToolStartsItsScreenInTheContainer() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val fragment = ToolsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        grid.measure(0, 0); grid.layout(0, 0, 1080, 20000)
        // a header, then one card per tool
        assertEquals(33, grid.adapter!!.itemCount)
        assertEquals("32 tools", grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.two_text_second).text)
        fun tap(position: Int): Intent {
            grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            return shadowOf(host).nextStartedActivity
        }
        val starts = (1..32).map { tap(it).getBundleExtra("bundle")!!.getInt("startDestination") }
        // 31 screens: only entries 13 and 31 share one (the time-zone converter, under the same title)
        assertEquals(31, starts.toSet().size)
        assertEquals(starts[12], starts[30])
        assertEquals(R.id.toolTimeZoneScreen, starts[12])
        // entry 28, "Tally counter": the started container shows the counter under that title
        val intent = tap(28)
        assertEquals(ContainerToolsActivity::class.java.name, intent.component!!.className)
        val bundle = intent.getBundleExtra("bundle")!!
        assertEquals(listOf(R.id.toolCounterScreen, 28), listOf(bundle.getInt("startDestination"), bundle.getInt("unitId")))
        val tool = Robolectric.buildActivity(ContainerToolsActivity::class.java, intent).setup().get()
        idle()
        assertEquals("Tally counter", tool.findViewById<TextView>(R.id.text_view_title).text)
        assertEquals("0", tool.findViewById<TextView>(R.id.fabMenuTitle).text)
    }
}
