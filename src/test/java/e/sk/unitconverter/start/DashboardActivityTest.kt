/*
 * Robolectric tests that drive DashboardActivity from outside, mostly through its bottom
 * navigation and the back button. Each test builds a fresh dashboard and acts on it: it clicks
 * tabs, grid tiles or back, or moves the activity through its lifecycle. The test then reads the
 * result from what Robolectric records: the latest dialog, the latest toast, the next started
 * activity, or the PreferenceStore held in Koin's GlobalContext. setUp installs a test WorkManager
 * before any activity exists, and tearDown stops Koin after every test. The RecordingAppOpenAd
 * shadow keeps a shared list of app-open requests that the foreground test clears and reads.
 */
package e.sk.unitconverter.start

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.units.AppConstants
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {
    @Before
    fun setUp() {
        // Installs a test WorkManager for the application context before the dashboard is built,
        // so a WorkManager.getInstance call made while the activity starts finds one ready instead
        // of failing under Robolectric.
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        // GlobalContext is process-wide, so a context left running would reach the next test, and
        // a second startKoin there would fail as already started.
        GlobalContext.stopKoin()
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so each
     * test begins with a resumed, visible dashboard opened through its own newIntent with false.
     */
    private fun launch() = Robolectric.buildActivity(
        DashboardActivity::class.java,
        DashboardActivity.newIntent(ApplicationProvider.getApplicationContext(), false)
    ).setup().get()

    @Test
    fun backOnTheHomeTabAsksBeforeLeaving() {
        val dashboard = launch()
        // On the home tab, back must not finish at once; the dialog is taken from Robolectric's
        // record of the last shown dialog, and its title view is found by the AppCompat alert
        // title id.
        dashboard.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Exit", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("Rate us", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        // Only showing the dialog must leave the activity running; finishing is left to a button.
        assertFalse(dashboard.isFinishing)
        // "Yes" leaves and never asks again
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // The neutral-button click may post its work, so the main looper is drained before
        // finishing and the stored flag are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dashboard.isFinishing)
        assertTrue(GlobalContext.get().get<PreferenceStore>().isNeverShow)
    }

    @Test
    fun afterTheExitDialogBackMustBePressedTwice() {
        // Setting the flag before launch skips the exit dialog, so the first back only shows the
        // toast and the second one finishes.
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
        // The tabs live in this NavHostFragment; its navController and child fragment manager give
        // the destination and fragment now shown.
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Clicks a tab, idles so the navigation finishes, and checks the destination. It then
        // measures the grid and lays it out in a 1080 × 20000 box, tall enough that a view holder
        // exists for every position the taps below use.
        fun grid(tab: Int, id: Int): RecyclerView {
            dashboard.binding.bottomNavigation.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, host.navController.currentDestination!!.id)
            // The primary navigation fragment is the tab's fragment now on screen; requireView
            // throws if its view is not yet created.
            return host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(id)
                .apply { measure(0, 0); layout(0, 0, 1080, 20000) }
        }
        // a tile (position 0 is the header) starts the container with the tile's screen, number and title
        fun tap(list: RecyclerView, position: Int, container: Class<*>): List<Any?> {
            // findViewHolderForAdapterPosition returns null for a position that is not laid out,
            // so the tall layout in grid() is what makes the !! hold.
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // nextStartedActivity removes the intent it returns, so each tap reads only the
            // activity its own click started.
            val started = shadowOf(dashboard).nextStartedActivity
            assertEquals(container.name, started.component!!.className)
            val bundle = started.getBundleExtra(AppConstants.bundleKey)!!
            // Returns the bundle's destination id, unit id and title in that order, so a single
            // list equality checks all three.
            return listOf(bundle.getInt(AppConstants.startDestinationKey), bundle.getInt(AppConstants.unitIdKey), bundle.getString(AppConstants.unitNameKey))
        }
        val tools = grid(R.id.toolsFragment, R.id.recycler_view)
        assertEquals("32 tools", tools.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.two_text_second).text)
        // starts is indexed from 0 while tiles start at position 1, so starts[12], starts[30] and
        // starts[27] are tiles 13, 31 and 28.
        val starts = (1..32).map { tap(tools, it, ContainerToolsActivity::class.java) }
        // 31 screens: only entries 13 and 31 share one (the time-zone converter)
        assertEquals(31, starts.map { it[0] }.toSet().size)
        assertEquals(listOf(R.id.toolTimeZoneScreen, R.id.toolTimeZoneScreen), listOf(starts[12][0], starts[30][0]))
        // Tile 28 opens the counter screen with unit id 28, the same number as its grid position.
        assertEquals(listOf(R.id.toolCounterScreen, 28, "Tally counter"), starts[27])

        val maths = grid(R.id.mathsFragment, R.id.recycler_view)
        // The maths header is searched through all shown texts, not one view id, so only the
        // label's presence is checked.
        assertTrue(shownTexts(maths.findViewHolderForAdapterPosition(0)!!.itemView).contains("16 calculators"))
        assertEquals(listOf(R.id.mathsCalculatorFragment, 2, "Quadratic equation"), tap(maths, 2, ContainerMathsActivity::class.java))
        assertEquals(listOf(R.id.mathsTableFormDataFragment, 12, "Number systems"), tap(maths, 12, ContainerMathsActivity::class.java))

        // The finance grid uses its own RecyclerView id, frameListRecycler, not recycler_view.
        val finance = grid(R.id.financeFragment, R.id.frameListRecycler)
        // Counts the adapter's items, so the check does not depend on how many holders the layout
        // created.
        assertEquals(19, finance.adapter!!.itemCount)
        assertEquals(listOf(R.id.financeCalculatorFragment, 14, "Discount"), tap(finance, 14, ContainerFinanceActivity::class.java))
    }

    /** Once consent allows ad requests, a free user's home tab asks for its banner; a paid user's asks for none. */
    @Test
    fun aFreeUsersDashboardAsksForItsBannerAndAPaidUsersDoesNot() {
        // Each call launches a new dashboard and takes the AdView that is the first child of the
        // frame container; a child of any other type fails the cast. It records every load-failure
        // code, then advances the main looper 2 s of clock time so a pending request can answer.
        fun bannerAnswers(): List<Int> {
            val banner = launch().findViewById<FrameLayout>(R.id.frame_recycler_container).getChildAt(0) as AdView
            val answers = mutableListOf<Int>()
            banner.adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) { answers += error.code }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            return answers
        }
        // the stand-in answers every request with NO_FILL
        assertEquals(listOf(LoadAdError.NO_FILL), bannerAnswers())
        // The flag is set between the two launches, so only the second dashboard sees the user as
        // paid; no recorded answer means that no load was reported in the 2 s.
        GlobalContext.get().get<PreferenceStore>().isAddRemovePurchased = true
        assertEquals(emptyList<Int>(), bannerAnswers())
    }

    /** Back in the foreground, a free user's app asks for an app-open ad over the dashboard; a paid user's does not. */
    @Test
    @Config(shadows = [RecordingAppOpenAd::class])
    fun returningToTheForegroundAsksForAnAppOpenAdForFreeUsersOnly() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // what lifecycle-process's start-up provider does in the app (Robolectric runs no providers)
        ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", Context::class.java).invoke(null, app)
        // The controller is kept so that requestsOnReturn can move the same dashboard through the
        // background and back more than once.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, DashboardActivity.newIntent(app, false)).setup()
        fun requestsOnReturn(): List<Context> {
            // Pausing and stopping the only activity sends the process to the background.
            dashboard.pause().stop()
            // the process stops 700 ms after its last activity paused; earlier requests get their answer
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // Requests made before or while going to the background are dropped, so the list holds
            // only what returning asks for.
            RecordingAppOpenAd.requests.clear()
            // restart and resume bring the activity back, and the process lifecycle reports the
            // return to the foreground.
            dashboard.restart().resume()
            return RecordingAppOpenAd.requests.toList()
        }
        // The free user gets exactly one request, and its context is the dashboard activity
        // itself.
        assertEquals(listOf(dashboard.get()), requestsOnReturn())
        GlobalContext.get().get<PreferenceStore>().isAddRemovePurchased = true
        assertEquals(emptyList<Context>(), requestsOnReturn())
    }

    @Test
    fun bottomNavigationSwitchesTabsAndBackReturnsHome() {
        val dashboard = launch()
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The favorites tab is reached by clicking its item view in the bottom navigation, the
        // same way a user reaches it.
        dashboard.binding.bottomNavigation.findViewById<android.view.View>(R.id.favoriteListFragment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.favoriteListFragment, host.navController.currentDestination!!.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is FavoriteListFragment)
        // back on another tab goes home instead of asking to leave
        dashboard.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Back from the favorites tab moves the selection to the converter tab.
        assertEquals(R.id.converterFragment, dashboard.binding.bottomNavigation.selectedItemId)
        // No dialog was shown in this test at all, so the exit dialog did not appear.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}

/** Records the contexts app-open ads are requested for, then answers like the stand-in (no ad). */
@Implements(AppOpenAd::class)
class RecordingAppOpenAd {
    companion object {
        /**
         * Shared by every instance and every test; requestsOnReturn clears it before each return
         * it measures.
         */
        val requests = mutableListOf<Context>()

        @JvmStatic
        @Implementation
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, callback: AppOpenAd.AppOpenAdLoadCallback) {
            // Records the context each app-open request is made with, before answering the
            // callback.
            requests += context
            AdLoadCallback.reportNoAd(callback)
        }
    }
}
