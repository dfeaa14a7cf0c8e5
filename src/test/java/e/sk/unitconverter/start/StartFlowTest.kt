/*
 * Robolectric tests of the start flow from SplashActivity to the next screen. A test builds the
 * splash, and awaitStarted then drives the main looper until an intent for the expected activity
 * appears. The test reads the update flag from that intent's bundle, and may build the dashboard
 * from the same intent to check what it shows. setUp installs a test WorkManager and grants the
 * notification permission before any splash starts, so queued work and the notification channel
 * can be observed. The FlexibleUpdateOnly shadow swaps the update manager factory for a fake that
 * offers only a flexible update.
 */
package e.sk.unitconverter.start

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.units.AppConstants
import app.units.ForceUpdateChecker
import app.units.PreferenceStore
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import e.sk.unitconverter.R
import e.sk.unitconverter.ui.activities.DashboardActivity
import e.sk.unitconverter.ui.activities.ForceUpdateActivity
import e.sk.unitconverter.ui.activities.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    /**
     * JUnit makes a new instance for each test, so this reads the application of the current test.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // Granted before the splash is built, so the start runs the path for an already granted
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
    }

    /** The README's run: splash → dashboard, printing the screen reached and its texts. */
    @Test
    fun startOpensTheDashboardWhenNoUpdateIsOffered() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // awaitStarted discards every started intent until one targets DashboardActivity, and it
        // fails after 30 s.
        val next = awaitStarted(DashboardActivity::class.java)
        // A missing bundle or key counts as false because of the ?: false.
        assertFalse(next.getBundleExtra(AppConstants.bundleKey)?.getBoolean(AppConstants.updateRequiredKey) ?: false)
        // first run: both downloads are queued under their tags
        val work = WorkManager.getInstance(app)
        // Exactly one work item under each tag: a second entry under either tag would fail this
        // check.
        assertEquals(1, work.getWorkInfosByTag(AppConstants.workerCountryKey).get().size)
        assertEquals(1, work.getWorkInfosByTag(AppConstants.workerCurrencyKey).get().size)
        // Built from the intent the splash started, so the dashboard sees the same extras.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get()
        val texts = shownTexts(dashboard.window.decorView)
        println("Screen reached: ${dashboard.javaClass.simpleName}\nTexts: $texts")
        assertEquals("Unit Converter", dashboard.binding.titleView.text.toString())
        assertEquals(R.id.converterFragment, dashboard.binding.bottomNavigation.selectedItemId)
        // No dialog was shown, so an update prompt did not appear.
        assertTrue(ShadowDialog.getLatestDialog() == null)
    }

    /** An update the store offers only as a flexible one does not hold the start on the splash. */
    @Test
    @Config(shadows = [FlexibleUpdateOnly::class])
    fun anUpdateThatCannotBeImmediateStillOpensTheDashboard() {
        // The test passes only if awaitStarted finds the dashboard intent; a start held on the
        // splash fails it after the 30 s timeout.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        awaitStarted(DashboardActivity::class.java)
    }

    @Test
    fun grantedPermissionCreatesTheNotificationChannel() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The channel is looked up by its id; getNotificationChannel returns null if no channel
        // was created.
        val channel = splash.getSystemService(NotificationManager::class.java).getNotificationChannel("Updates and news")
        assertNotNull(channel)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    }

    @Test
    fun olderInstalledVersionGetsTheOptionalUpdatePrompt() {
        // The version name is changed in Robolectric's package info before the splash reads it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9-beta"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The first start still reaches the dashboard; awaitStarted drops that intent, so the
        // later call finds only the intent from the manual check.
        awaitStarted(DashboardActivity::class.java)
        // Remote Config as the app's defaults give it (the fetch fails here): version 1.0.0, not forced
        val config = FirebaseRemoteConfig.getInstance()
        // The poll runs on the wall clock for up to 10 s, every 50 ms, and it stops either when
        // the default value is in or when time runs out.
        val end = System.currentTimeMillis() + 10_000
        while (config.getString(ForceUpdateChecker.forceUpdateVersionKey) != "1.0.0" && System.currentTimeMillis() < end) Thread.sleep(50)
        val prefs = GlobalContext.get().get<PreferenceStore>()
        // Runs the checker again by hand with the splash as listener, once the defaults are
        // present, so its callback starts a second dashboard.
        ForceUpdateChecker.companion.newBuilder(splash).setOnUpdateNeededListener(splash).buildAndCheck(prefs)
        val next = awaitStarted(DashboardActivity::class.java)
        assertTrue(next.getBundleExtra(AppConstants.bundleKey)!!.getBoolean(AppConstants.updateRequiredKey))

        // Building the dashboard from an intent with the update flag set shows the update prompt
        // at once.
        Robolectric.buildActivity(DashboardActivity::class.java, next).setup()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Update available", prompt.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("Update now", prompt.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // "No": this copy was not installed from the store, so the installer check speaks up
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative click may post work, so the main looper is drained before the next dialog
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val store = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Unofficial copy", store.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }

    @Test
    fun forcedUpdateOpensTheForceUpdateScreen() {
        // Only create() runs, so the test calls onUpdateNeeded(true) itself rather than waiting
        // for a real check.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        splash.onUpdateNeeded(true)
        awaitStarted(ForceUpdateActivity::class.java)
        // Opening the forced-update screen also finishes the splash, so back cannot return to it.
        assertTrue(splash.isFinishing)
    }
}

/** The store's answer: version 2 is out, as a flexible update only. */
@Implements(AppUpdateManagerFactory::class)
class FlexibleUpdateOnly {
    companion object {
        /**
         * Every manager the app asks for reports version 2 as available, and as a flexible update
         * only.
         */
        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager =
            FakeAppUpdateManager(context).apply { setUpdateAvailable(2, AppUpdateType.FLEXIBLE) }
    }
}
