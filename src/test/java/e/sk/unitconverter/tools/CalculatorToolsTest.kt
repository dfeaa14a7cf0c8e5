package e.sk.unitconverter.tools

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import e.sk.unitconverter.R
import e.sk.unitconverter.ui.activities.ContainerToolsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each tool opened as the grid opens it: ContainerToolsActivity.newIntent(destination, grid position, title). */
@RunWith(RobolectricTestRunner::class)
class CalculatorToolsTest {
    @After
    fun tearDown() = stopKoin()

    private fun open(destination: Int, position: Int): Activity {
        // an activity context with a display, as on a device (the tools size their banner from activity.display)
        System.setProperty("robolectric.createActivityContexts", "true")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val title = context.resources.getStringArray(R.array.unit_names)[position - 1]
        val intent = ContainerToolsActivity.newIntent(context, destination, position, title)
        val activity = Robolectric.buildActivity(ContainerToolsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) { findViewById<android.view.View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aspectRatioGivesTheOtherSide() {
        val activity = open(R.id.toolAspectRatioScreen, 29)
        assertEquals("Aspect ratio", activity.text(R.id.text_view_title))
        // 16:9 preset: 1920 × 9 / 16 = 1080
        activity.type(R.id.selectorInputTwo, "1920")
        activity.click(R.id.selectorPrimaryButton)
        assertEquals("1080", activity.text(R.id.selectorInputOne))
    }
}
