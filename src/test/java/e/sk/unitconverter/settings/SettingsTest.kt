/*
 * Runs the settings screen and other app-wide behaviour under Robolectric: the dashboard's menu
 * entry to settings, the theme, language and number preferences, the support mail, the remove-ads
 * purchase path and a push message turning into a notification. Preferences are changed by calling
 * their change listeners, or by setting their values, and the effect is read from a newly built
 * screen such as the dashboard or the temperature converter. Every builder adds its
 * ActivityController to screens, so tearDown can destroy those activities before resetting the
 * process-wide night mode and stopping Koin.
 */
package e.sk.unitconverter.settings

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.res.Configuration
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.resources.ResourceIds
import app.units.PreferenceStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.messaging.RemoteMessage
import e.sk.unitconverter.R
import e.sk.unitconverter.service.MyFirebaseMessagingService
import e.sk.unitconverter.ui.activities.ContainerUnitActivity
import e.sk.unitconverter.ui.activities.DashboardActivity
import e.sk.unitconverter.ui.activities.MySettingsActivity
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
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter, so each access returns the current test's application.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Controllers of every activity built in the test, destroyed in tearDown.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // Any screen that asks for WorkManager while it is set up finds this test instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // activities earlier test classes left open would be recreated by a night-mode change
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
    }

    @After
    fun tearDown() {
        // night mode is process-wide: close the screens before it goes back to the default
        screens.forEach { it.pause().stop().destroy() }
        // Runs after the screens are destroyed, so resetting the night mode recreates none of
        // them.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Koin's global context is a singleton, so it is stopped between tests.
        GlobalContext.stopKoin()
    }

    private fun dashboard() = Robolectric.buildActivity(
        DashboardActivity::class.java, DashboardActivity.newIntent(app, false)).also { screens += it }.setup().get()

    /**
     * settings() builds a new MySettingsActivity on each call.
     */
    private fun settings(): PreferenceFragmentCompat {
        val activity = Robolectric.buildActivity(MySettingsActivity::class.java).also { screens += it }.setup().get()
        // Lets pending fragment transactions commit, so the settings fragment can be found.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(ResourceIds.settingsContainer) as PreferenceFragmentCompat
    }

    /**
     * Takes the string resource id of the key; !! throws if no preference has that key.
     */
    private fun <T : Preference> PreferenceFragmentCompat.pref(key: Int): T = findPreference(getString(key))!!

    @Test
    fun theDashboardMenuOpensTheSettings() {
        val dashboard = dashboard()
        shadowOf(dashboard).clickMenuItem(R.id.action_settings)
        // Checks the intent the click started; no settings activity is actually built here.
        assertEquals(MySettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun darkThemeIsAppliedAndReadBackByTheNextScreen() {
        val theme = settings().pref<ListPreference>(R.string.prefKeyTheme)
        // callChangeListener runs only the change listener and returns its verdict; the night
        // mode, summary and stored value checked below are the listener's own work.
        assertTrue(theme.callChangeListener("1"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("Dark", theme.summary)
        // Reads the default shared-preferences file, whose name is the package name plus
        // _preferences; 2 is used only if the key is missing.
        assertEquals(1, app.getSharedPreferences(app.packageName + "_preferences", 0).getInt("e.sk.unitconverter.theme", 2))
        // the next screen comes up dark
        val next = dashboard()
        // The new dashboard's configuration carries the night flag.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, next.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun aLanguageRestartsTheDashboardInThatLocale() {
        val language = settings().pref<ListPreference>(R.string.prefKeyLanguage)
        assertTrue(language.callChangeListener("de"))
        // Lets the restart work posted by the listener run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("de", GlobalContext.get().get<PreferenceStore>().language)
        // A dashboard built afterwards comes up in the German locale.
        assertEquals("de", dashboard().resources.configuration.locales[0].language)
    }

    @Test
    fun systemDefaultLanguageAfterAnotherComesBackToTheSystemLocale() {
        // The change listener receives "0" for System default.
        settings().pref<ListPreference>(R.string.prefKeyLanguage).callChangeListener("fr")
        // the next screen comes up in French; there "System default" is chosen
        settings().pref<ListPreference>(R.string.prefKeyLanguage).callChangeListener("0")
        // 1 °F = (1 - 32) * 5/9 = -17.2222 °C, with the system's (English) decimal point
        assertEquals("-17.2222", oneFahrenheitInCelsius())
    }

    @Test
    fun numberSettingsShowTheirStateAndSupportWritesAMail() {
        val fragment = settings()
        // The number-grouping preference's summary names its current state.
        assertEquals("Digits are not grouped", fragment.pref<ListPreference>(R.string.prefKeySwitch).summary)
        val decimals = fragment.pref<SeekBarPreference>(R.string.prefKeySeekBar)
        assertEquals("4 decimal places at most", decimals.summary)
        // Only the listener is called here; the test expects the summary to follow the value 2.
        decimals.callChangeListener(2)
        assertEquals("2 decimal places at most", decimals.summary)

        // Registering an app for ACTION_SENDTO with mailto: lets the support intent resolve.
        val mail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:")), mail)
        fragment.pref<Preference>(R.string.prefKeySupport).performClick()
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("mailto:", sent.dataString)
        // The first entry of EXTRA_EMAIL must be the support address.
        assertEquals("info@publisher.example", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }

    @Test
    fun fewerDecimalPlacesShortenAConversion() {
        // Setting the value directly stores it, and a converter built afterwards reads it.
        settings().pref<SeekBarPreference>(R.string.prefKeySeekBar).value = 1
        // 1 °F = (1 - 32) * 5/9 = -17.2222 °C, shown with 1 decimal place
        assertEquals("-17.2", oneFahrenheitInCelsius())
    }

    /** Opens the Temperature converter from a new screen, types 1 °F and reads the Celsius field. */
    private fun oneFahrenheitInCelsius(): String {
        val intent = ContainerUnitActivity.newIntent(app, ResourceIds.unitConverter, 6, "Temperature", R.drawable.ic_unit_2)
        val activity = Robolectric.buildActivity(ContainerUnitActivity::class.java, intent).also { screens += it }.setup().get()
        // Lets the navigation host show its first fragment.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The primary navigation fragment is the converter currently shown.
        val converter = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        converter.findViewById<android.view.View>(R.id.btnOne).performClick()
        // The field is read after idle, so the conversion posted to the main thread has run.
        shadowOf(Looper.getMainLooper()).idle()
        return converter.findViewById<android.widget.TextView>(R.id.input_two).text.toString()
    }

    @Test
    fun removeAdsStaysUnpaidWithoutAStoreAndHidesOnAReportedPurchase() {
        val dashboard = dashboard()
        shadowOf(Looper.getMainLooper()).idle()
        // The same MenuItem object is checked after the click.
        val item = shadowOf(dashboard).optionsMenu.findItem(R.id.action_remove_add)
        // No billing store answers in a test, so the click cannot complete a purchase.
        shadowOf(dashboard).clickMenuItem(R.id.action_remove_add)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(item.isVisible)
        val store = GlobalContext.get().get<PreferenceStore>()
        assertFalse(store.isAddRemovePurchased)

        // the store reports a purchase (only a test can: no store answers here)
        val purchase = Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"e.sk.unitconverter\",\"productId\":\"remove_ads\"," +
            "\"purchaseState\":0,\"purchaseToken\":\"token\",\"acknowledged\":false}", "")
        // Calls the billing listener directly with an OK result and one purchase.
        dashboard.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), mutableListOf(purchase))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(store.isAddRemovePurchased)
        // the dashboard restarts; the new one hides the item
        val restarted = dashboard()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shadowOf(restarted).optionsMenu.findItem(R.id.action_remove_add).isVisible)
    }

    @Test
    fun aMessagePostsANotificationThatOpensTheDashboard() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // With the gcm.n keys the RemoteMessage carries a notification part with this title and
        // body.
        service.onMessageReceived(RemoteMessage.Builder("sender")
            .addData("gcm.n.e", "1").addData("gcm.n.title", "Sale").addData("gcm.n.body", "All tools free").build())
        val manager = app.getSystemService(NotificationManager::class.java)
        // single() fails if no notification was posted, or more than one.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Sale", shadowOf(posted).contentTitle)
        assertEquals(app.getString(R.string.channel_name), posted.channelId)
        // savedIntent is the intent inside the notification's PendingIntent.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(DashboardActivity::class.java.name, opened.component!!.className)
    }
}
