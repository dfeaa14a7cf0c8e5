/*
 * Robolectric tests for ForceUpdateActivity: launch() builds it from its own newIntent and runs it
 * to resumed, and each test reaches the views through its binding cast to CardActionBinding. The
 * action button must start a store ACTION_VIEW intent for this package, the close icon must finish
 * the activity, and Koin is stopped after each test.
 */
package e.sk.unitconverter.start

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.binding.CardActionBinding
import e.sk.unitconverter.ui.activities.ForceUpdateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForceUpdateActivityTest {
    @After
    fun tearDown() {
        GlobalContext.stopKoin()
    }

    private fun launch(): ForceUpdateActivity {
        val intent = ForceUpdateActivity.newIntent(ApplicationProvider.getApplicationContext())
        return Robolectric.buildActivity(ForceUpdateActivity::class.java, intent).setup().get()
    }

    @Test
    fun updateButtonOpensTheStorePageOfThisApp() {
        val activity = launch()
        // binding is cast to CardActionBinding, so the test fails at once if the screen uses
        // another layout.
        val binding = activity.binding as CardActionBinding
        assertEquals("Update required", binding.titleView.text.toString())
        binding.actionButton.performClick()
        // Reads the intent the click started without launching the store.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The expected URI hard-codes the package id.
        assertEquals("market://details?id=e.sk.unitconverter", opened.dataString)
    }

    @Test
    fun closeIconFinishesTheScreen() {
        val activity = launch()
        (activity.binding as CardActionBinding).firstIcon.performClick()
        assertTrue(activity.isFinishing)
    }
}
