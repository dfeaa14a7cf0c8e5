package e.sk.unitconverter.start

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.units.PreferenceStore
import e.sk.unitconverter.R
import e.sk.unitconverter.ui.fragments.conversation.FavoriteListFragment
import e.sk.unitconverter.ui.activities.ContainerFinanceActivity
import e.sk.unitconverter.ui.activities.ContainerMathsActivity
import e.sk.unitconverter.ui.activities.ContainerToolsActivity
import e.sk.unitconverter.ui.activities.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {
    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
    }

    private fun launch() = Robolectric.buildActivity(
        DashboardActivity::class.java,
        DashboardActivity.newIntent(ApplicationProvider.getApplicationContext(), false)
    ).setup().get()

    @Test
    fun backOnTheHomeTabAsksBeforeLeaving() {
        val dashboard = launch()
        dashboard.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Exit", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("Rate us", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        assertFalse(dashboard.isFinishing)
        // "Yes" leaves and never asks again
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dashboard.isFinishing)
        assertTrue(GlobalContext.get().get<PreferenceStore>().isNeverShow)
    }

    @Test
    fun afterTheExitDialogBackMustBePressedTwice() {
        GlobalContext.get().get<PreferenceStore>().isNeverShow = true
        val dashboard = launch()
        dashboard.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(dashboard.isFinishing)
        dashboard.onBackPressed()
        assertTrue(dashboard.isFinishing)
    }

    @Test
    fun eachGridTabOpensItsCalculatorsFromTheDashboard() {
        val dashboard = launch()
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        for ((tab, grid, container) in listOf(
            Triple(R.id.toolsFragment, R.id.recycler_view, ContainerToolsActivity::class.java),
            Triple(R.id.mathsFragment, R.id.recycler_view, ContainerMathsActivity::class.java),
            Triple(R.id.financeFragment, R.id.frameListRecycler, ContainerFinanceActivity::class.java))) {
            dashboard.binding.bottomNavigation.findViewById<android.view.View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, host.navController.currentDestination!!.id)
            val list = host.childFragmentManager.primaryNavigationFragment!!.requireView()
                .findViewById<androidx.recyclerview.widget.RecyclerView>(grid)
            list.measure(0, 0); list.layout(0, 0, 1080, 10000)
            // position 0 is the header, 1 the first tile
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            assertEquals(container.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun bottomNavigationSwitchesTabsAndBackReturnsHome() {
        val dashboard = launch()
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        dashboard.binding.bottomNavigation.findViewById<android.view.View>(R.id.favoriteListFragment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.favoriteListFragment, host.navController.currentDestination!!.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is FavoriteListFragment)
        // back on another tab goes home instead of asking to leave
        dashboard.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.converterFragment, dashboard.binding.bottomNavigation.selectedItemId)
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
