/*
 * Runs each sensor-based tool of ContainerToolsActivity under Robolectric and checks what the
 * screen shows: texts, content descriptions, visibility and gauge values. The inputs are fake
 * sensor events, location fixes, microphone amplitudes, a sticky battery broadcast and clock
 * ticks. ShadowMicrophone replaces MediaRecorder's amplitude with a number the test sets.
 * ShadowLocationServices hands the screen proxy clients and keeps the LocationCallback the screen
 * registers, so a test can push fixes into it. Each test sets up its sensors, permissions and time
 * zone before open(). tearDown puts back the process-wide state that the helpers change: the Koin
 * context, the frame delay and the default time zones.
 */
package e.sk.unitconverter.sensors

import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import e.sk.unitconverter.ui.custom.gauge.PointerSpeedometer
import java.lang.reflect.Proxy
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaRecorder
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import e.sk.unitconverter.R
import e.sk.unitconverter.ui.activities.ContainerToolsActivity
import e.sk.unitconverter.ui.custom.BatteryView
import e.sk.unitconverter.ui.custom.flipview.CountDownClock
import e.sk.unitconverter.levelchecker.view.LevelView
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import java.util.TimeZone

/** The microphone of the test device: it reports the amplitude a test sets. */
@Implements(MediaRecorder::class)
class ShadowMicrophone : ShadowMediaRecorder() {
    /**
     * Lives in the companion, so it is shared by every recorder and every test; nothing resets it,
     * so each test that reads it sets it first.
     */
    companion object { var amplitude = 0 }

    /**
     * Replaces MediaRecorder.getMaxAmplitude for every recorder created while this shadow is in
     * the test's Config.
     */
    @Implementation
    fun getMaxAmplitude(): Int = amplitude
}

/** The device's location service: the fused client hands its callback to the test, which feeds it fixes. */
@Implements(LocationServices::class)
class ShadowLocationServices {
    /**
     * callback is static and is never cleared: it holds the last LocationCallback passed to
     * requestLocationUpdates on any proxied client, and it stays null until the screen asks for
     * updates.
     */
    companion object {
        var callback: LocationCallback? = null

        /**
         * Builds a dynamic proxy for the given type, so every call on it goes through the handler
         * below instead of any real location code.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> client(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.name == "requestLocationUpdates") callback = args.first { it is LocationCallback } as LocationCallback
            // Methods that return a Task get an already-successful Task with a null result, so
            // success listeners the screen adds run at once; other methods return null.
            if (method.returnType == Task::class.java) Tasks.forResult(null) else null
        } as T

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(activity: Activity) = client(FusedLocationProviderClient::class.java)

        @JvmStatic @Implementation
        fun getSettingsClient(activity: Activity) = client(SettingsClient::class.java)
    }
}

/**
 * The shadows in Config apply to every test in the class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMicrophone::class, ShadowLocationServices::class])
class SensorToolsTest {
    /**
     * The application Robolectric creates for the current test.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Sensors added through this shadow are the ones the screen finds, and events sent through it
     * reach the listeners the screen registered.
     */
    private val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
    /**
     * Set only by open(); the view helpers throw UninitializedPropertyAccessException if a test
     * calls them before open().
     */
    private lateinit var screen: ActivityController<ContainerToolsActivity>

    @After
    fun tearDown() {
        // GlobalContext is a process-wide singleton that outlives each test's application, so it
        // is stopped here.
        GlobalContext.stopKoin()
        // Puts back a nonzero frame delay after framesTakeNoTime set it to zero.
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(15))
        // A null default makes java.util.TimeZone fall back to the system zone; Joda is then set
        // from that zone, so this order matters.
        TimeZone.setDefault(null)
        org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.forTimeZone(TimeZone.getDefault()))
    }

    /**
     * Sets both the java.util and the Joda defaults, since the screen may read either one; it must
     * run before open() to affect what the screen shows first.
     */
    private fun deviceZone(id: String) {
        TimeZone.setDefault(TimeZone.getTimeZone(id))
        org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.forID(id))
    }

    private fun open(destination: Int) {
        // an activity context with a display, as on a device (the tools size their banner from activity.display)
        System.setProperty("robolectric.createActivityContexts", "true")
        // setup() takes the activity through create, start, post-create, resume and visible before
        // the test continues.
        screen = Robolectric.buildActivity(ContainerToolsActivity::class.java,
            ContainerToolsActivity.newIntent(app, destination, 1, "Tool")).setup()
        // the window is shown, as on a device (chronometers tick only in a visible window)
        screen.get().window.decorView.dispatchWindowVisibilityChanged(View.VISIBLE)
        // Runs the main-looper tasks that were posted while the activity was set up.
        idle()
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task due by then; with 0 it
     * runs only the tasks that are already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets the clock run second by second, so each chronometer tick comes on its second. */
    private fun seconds(n: Int) = repeat(n) { org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); idle() }

    /** Frames take no time, so the clock moves only as the test moves it (no endless animation runs on these screens). */
    private fun framesTakeNoTime() = org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ZERO)

    /**
     * The cast to T is unchecked, so a wrong type fails with ClassCastException only where the
     * view is used.
     */
    private fun <T : View> view(id: Int): T = screen.get().findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * The SearchView is the action view of a menu item in the given toolbar.
     */
    private fun searchView(toolbar: Int, item: Int) =
        view<androidx.appcompat.widget.Toolbar>(toolbar).menu.findItem(item).actionView as SearchView

    /**
     * Registers the sensor with the shadow SensorManager, so the screen's lookup for that type
     * finds it.
     */
    private fun sensor(type: Int): Sensor = ShadowSensor.newInstance(type).also { sensors.addSensor(it) }

    /**
     * Listeners are called during this call, so tests assert right after it; the timestamp
     * defaults to 0 nanoseconds.
     */
    private fun send(sensor: Sensor, vararg values: Float, timestamp: Long = 0) =
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
            .setValues(values).setTimestamp(timestamp).build())

    /** Waits for work on background dispatchers, then runs what it posted to the main thread. */
    private fun await(done: () -> Boolean) {
        // Twenty-second deadline; on timeout the helper returns quietly and the next assertion
        // reports the failure.
        val end = System.currentTimeMillis() + 20_000
        // Sleeping gives background threads real time to run, and each pass also moves the looper
        // clock 50 ms, which can release delayed main-thread work as well.
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(50); idle(50) }
    }

    @Test
    fun batteryShowsTheStickyBroadcast() {
        // Sent before open(), because registering a receiver for a sticky action returns the last
        // such intent at once.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 55).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200).putExtra(BatteryManager.EXTRA_PRESENT, true)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
            .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"))
        open(R.id.toolBatteryLevelScreen)
        // No EXTRA_SCALE is sent; the view's value equals the level extra, 55.
        assertEquals(55, view<BatteryView>(R.id.batteryView).progressValue)
        // 315 tenths of a degree are truncated to 31
        assertEquals(listOf("31°C", "4200 mV", "Li-ion", "Good", "USB port", "Charging"),
            listOf(R.id.targetText, R.id.noteText, R.id.sourceText, R.id.unitText, R.id.valueText, R.id.resultText).map(::text))
    }

    @Test
    fun bubbleLevelShowsTheTiltAndCalibrates() {
        // Registered before open() so the level screen finds an accelerometer.
        val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        open(R.id.toolBubbleLevelScreen)
        val level = view<LevelView>(R.id.levelView)
        // Gravity only on z means the device lies flat, so both angles read 0.0.
        send(accelerometer, 0f, 0f, 9.81f)
        assertEquals("0.0°  0.0°", level.contentDescription)
        // tilted 30° about x: y = g·sin 30°, z = g·cos 30°
        repeat(12) { send(accelerometer, 0f, 4.905f, 8.4957f) }
        // atan(4.905 / 8.4957) = 30°, which appears as the second angle; the first stays 0.0
        // because x is 0.
        assertEquals("0.0°  30.0°", level.contentDescription)
        // the dialog's calibrate button takes this position as level
        shadowOf(screen.get()).clickMenuItem(R.id.actionReset)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick()
        // Lets work posted by the dialog button run before the next readings.
        idle()
        repeat(12) { send(accelerometer, 0f, 4.905f, 8.4957f) }
        // After calibration the same tilted reading counts as level.
        assertEquals("0.0°  0.0°", level.contentDescription)
    }

    @Test
    fun bubbleLevelSettingsNameTheChoicesAndEconomyLocksViscosity() {
        // The returned sensor is not used; it only has to exist for the level screen.
        sensor(Sensor.TYPE_ACCELEROMETER)
        open(R.id.toolBubbleLevelScreen)
        shadowOf(screen.get()).clickMenuItem(R.id.actionSettings)
        idle()
        // The settings fragment sits three levels deep: first activity fragment, then its first
        // child, then that child's first child; a change to this nesting breaks the lookup.
        val host = screen.get().supportFragmentManager.fragments[0].childFragmentManager.fragments[0]
        val settings = host.childFragmentManager.fragments[0] as androidx.preference.PreferenceFragmentCompat
        // The summary shows the choice's display name, not the stored value.
        assertEquals("Angle (°)", settings.findPreference<androidx.preference.Preference>("preference_display_type")!!.summary)
        val viscosity = settings.findPreference<androidx.preference.Preference>("preference_viscosity")!!
        assertEquals(app.getString(R.string.viscosity_medium), viscosity.summary)
        // Clicking toggles the economy box; the test then expects the viscosity choice to be
        // disabled.
        settings.findPreference<androidx.preference.CheckBoxPreference>("preference_economy")!!.performClick()
        assertEquals(false, viscosity.isEnabled)
    }

    @Test
    fun backFromTheLevelSettingsReturnsToTheLevel() {
        sensor(Sensor.TYPE_ACCELEROMETER)
        open(R.id.toolBubbleLevelScreen)
        shadowOf(screen.get()).clickMenuItem(R.id.actionSettings)
        idle()
        // Back from settings must pop back to the level view instead of finishing the activity.
        screen.get().onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(false, screen.get().isFinishing)
        assertTrue(view<LevelView>(R.id.levelView).isShown)
    }

    @Test
    fun compassTurnsTheNeedleToTheHeading() {
        // Declared before open(), so any feature check the screen makes finds a compass.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true)
        val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = sensor(Sensor.TYPE_MAGNETIC_FIELD)
        open(R.id.toolCompassScreen)
        // lying flat with magnetic north to the left: the top points east, azimuth 90
        repeat(200) { send(accelerometer, 0f, 0f, 9.81f); send(magnetometer, -30f, 0f, -40f) }
        // The horizontal field (-30, 0) points along -x, so north is to the left and the top (+y)
        // points east, azimuth 90, named E.
        assertEquals("90°", text(R.id.card_subtitle))
        assertEquals("E", text(R.id.card_title))
        // The needle turns against the heading; after 200 readings the expected rotation is -89.25
        // within 0.01.
        assertEquals(-89.25f, view<View>(R.id.cardIcon).rotation, 0.01f)
    }

    @Test
    fun metalDetectorShowsTheFieldMagnitude() {
        val magnetometer = sensor(Sensor.TYPE_MAGNETIC_FIELD)
        open(R.id.toolMetalDetectorScreen)
        // Magnitude is √(30² + 40²) = 50 µT.
        send(magnetometer, 30f, 40f, 0f)
        assertEquals("50 µT", text(R.id.dashboardLabelTwo))
        // The progress bar takes the same 50.
        assertEquals(50, view<android.widget.ProgressBar>(R.id.dashboardProgressOne).progress)
        // √(60² + 80²) = 100.
        send(magnetometer, 0f, 60f, 80f)
        assertEquals("100", text(R.id.dashboardLabelFour))
        assertEquals(app.getString(R.string.signal_strong), text(R.id.dashboardLabelThree))
        // back from a pause, detection goes on
        screen.pause().resume()
        // A reading after resume must still reach the screen, so listening goes on after the
        // pause.
        send(magnetometer, 30f, 40f, 0f)
        assertEquals("50 µT", text(R.id.dashboardLabelTwo))
        // away from the metal the strong signal text goes; exactly 400 is strong again
        assertEquals("", text(R.id.dashboardLabelThree))
        // √(0 + 0 + 400²) = 400, the boundary value, which counts as strong.
        send(magnetometer, 0f, 0f, 400f)
        assertEquals(app.getString(R.string.signal_strong), text(R.id.dashboardLabelThree))
    }

    @Test
    fun metalDetectorWithoutMagnetometerShowsTheNoSensorPanel() {
        // No magnetometer is registered in this test.
        open(R.id.toolMetalDetectorScreen)
        assertEquals(View.VISIBLE, view<View>(R.id.dashboardLeftColumn).visibility)
        assertEquals(View.GONE, view<View>(R.id.dashboardRightColumn).visibility)
    }

    @Test
    fun soundMeterTurnsAmplitudeIntoDecibelsAndRecordsAgainAfterAPause() {
        // Granted before open() so the screen can start recording.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Set before open(), so the recorder reports 1000 from its first read.
        ShadowMicrophone.amplitude = 1000
        open(R.id.toolSoundMeterScreen)
        await { text(R.id.soundValueThird).isNotEmpty() }
        // 20·log10(1000) = 60
        assertEquals("60.0 dB", text(R.id.soundValueThird))
        assertEquals(app.getString(R.string.noise_60), text(R.id.soundValueEighth))
        // After the pause the amplitude drops to 100, so 20·log10(100) = 40 dB is expected.
        screen.pause().resume()
        ShadowMicrophone.amplitude = 100
        await { text(R.id.soundValueThird) == "40.0 dB" }
        // The other two fields hold 40 and 60, the two levels measured so far, as whole dB.
        assertEquals("40 dB", text(R.id.soundValueSecond))
        assertEquals("60 dB", text(R.id.soundValueSeventh))
    }

    /**
     * Only latitude and the reported speed vary; longitude is 0 and accuracy is 5 m.
     */
    private fun fix(latitude: Double, speed: Float) = Location("gps").apply {
        this.latitude = latitude; longitude = 0.0; accuracy = 5f; this.speed = speed
    }

    @Test
    fun speedometerTurnsLocationsIntoSpeedAndDistance() {
        // Both location permissions are granted before open().
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Without this, gauge animation frames would move the clock that seconds() controls.
        framesTakeNoTime()
        open(R.id.toolSpeedometerScreen)
        // This row being visible is the layout shown when location is available.
        assertEquals(View.VISIBLE, view<View>(R.id.speedometerRowOne).visibility)
        // Starting makes the screen request updates, which sets callback; before this click
        // callback is null and the !! below would throw.
        view<View>(R.id.addButton).performClick()
        // The first fix is at the origin with speed 0.
        ShadowLocationServices.callback!!.onLocationResult(LocationResult.create(listOf(fix(0.0, 0f))))
        // One second passes between the two fixes.
        seconds(1)
        // 10 m north of the equator (110 574 m to a degree) one second later, reported at 10 m/s
        ShadowLocationServices.callback!!.onLocationResult(LocationResult.create(listOf(fix(10 / 110_574.0, 10f))))
        // 10 m/s × 3.6 = 36 km/h, and 10 m travelled shows as 10.00 m; 5m is the fixes' accuracy.
        assertEquals(listOf("36", "km/h", "10.00", "m", "5m"),
            listOf(R.id.speedometerUnit, R.id.speedometerResult, R.id.speedometerTitle, R.id.speedometerHint, R.id.speedometerValue).map(::text))
        // The gauge's description carries the same 36 km/h.
        assertEquals("36 km/h", view<PointerSpeedometer>(R.id.speedometer).contentDescription)
    }

    @Test
    fun stepCounterCountsStepsDistanceAndCadence() {
        // Registered before open() so the step screen finds a detector.
        val detector = sensor(Sensor.TYPE_STEP_DETECTOR)
        open(R.id.toolStepCounterScreen)
        // before Start no step counts
        send(detector, 1f)
        // The event before Start leaves the count at 0.
        assertEquals("0", text(R.id.stopwatchLabelFive))
        view<View>(R.id.stopwatchStartButton).performClick()
        // The timestamps are nanoseconds: 0.5 s, 1.0 s and 1.5 s.
        for (i in 1..3) send(detector, 1f, timestamp = i * 500_000_000L)
        assertEquals("3", text(R.id.stopwatchLabelFive))
        // 3 steps · 0.8 m; 60 / 0.5 s = 120 steps a minute
        assertEquals("2.40", text(R.id.stopwatchLabelThree))
        assertEquals("120", text(R.id.stopwatchLabelOne))
        // 1252 steps · 0.8 m = 1001.6 m = 1.00 km
        repeat(1249) { send(detector, 1f) }
        assertEquals("1.00", text(R.id.stopwatchLabelThree))
        // Once the distance reaches 1000 m the unit switches from m to km.
        assertEquals("km", text(R.id.stopwatchLabelFour))
    }

    @Test
    fun stepCounterWithoutDetectorShowsTheNoSensorPanel() {
        // No detector is registered, so the no-sensor row shows and the counter rows are gone.
        open(R.id.toolStepCounterScreen)
        assertEquals(View.VISIBLE, view<View>(R.id.stopwatchRowFive).visibility)
        assertEquals(View.GONE, view<View>(R.id.stopwatchRowOne).visibility)
    }

    @Test
    fun stopwatchRunsAndKeepsLaps() {
        // Frames take no time, so only seconds() moves the clock.
        framesTakeNoTime()
        open(R.id.toolStopWatchScreen)
        // The first primary click starts the count.
        view<View>(R.id.primaryButton).performClick()
        // 65 one-second ticks show as 00:01:05.
        seconds(65)
        assertEquals("00:01:05", text(R.id.timer))
        // The tertiary click comes at 65 s; the list's first row later holds 00:01:05 and 1.
        view<View>(R.id.tertiaryButton).performClick()
        // The second primary click stops the count, so ten more seconds leave the timer unchanged.
        view<View>(R.id.primaryButton).performClick()
        seconds(10)
        assertEquals("00:01:05", text(R.id.timer))
        val laps = view<RecyclerView>(R.id.itemList)
        // A RecyclerView creates child views only on layout; without this, getChildAt(0) would be
        // null.
        laps.measure(0, 0); laps.layout(0, 0, 1000, 1000)
        assertEquals(listOf("00:01:05", "1."),
            listOf(R.id.pairFirstText, R.id.pairSecondText).map { laps.getChildAt(0).findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun timerCountsDownAndResetsAtTheEnd() {
        open(R.id.toolTimerScreen)
        // The fields are hours, minutes and seconds: 00, 01 and 05, which make 65 s.
        listOf(R.id.tripleFirstField to "00", R.id.tripleSecondField to "01", R.id.tripleThirdField to "05")
            .forEach { (id, value) -> view<TextView>(id).text = value }
        view<View>(R.id.startButton).performClick()
        // Moves the looper clock 2 s, so the countdown ticks twice.
        idle(2_000)
        val clock = view<CountDownClock>(R.id.countdownClock)
        // 65 s less 2 s
        assertEquals("00:01:03", clock.contentDescription)
        // The first stop click freezes the countdown: five idle seconds leave 00:01:03.
        view<View>(R.id.stopButton).performClick()
        idle(5_000)
        assertEquals("00:01:03", clock.contentDescription)
        // A second click on the same button lets the countdown run again; 63 s were left, so 64 s
        // reach the end and the clock shows 00:00:00.
        view<View>(R.id.stopButton).performClick()
        idle(64_000)
        assertEquals("00:00:00", clock.contentDescription)
    }

    @Test
    fun worldTimeListsEveryZoneAndSearches() {
        // Tokyo is GMT +09:00 and has no daylight saving, so the expected caption holds all year.
        deviceZone("Asia/Tokyo")
        open(R.id.toolWorldTimeScreen)
        assertEquals(listOf("Asia/Tokyo", "GMT +09:00"), listOf(text(R.id.resultValue), text(R.id.resultCaption)))
        val list = view<RecyclerView>(R.id.resultRecyclerView)
        // The zone list fills in the background; more than 500 entries means it has loaded.
        await { (list.adapter?.itemCount ?: 0) > 500 }
        // Passing true submits the query, which filters the list.
        searchView(R.id.toolbarTitleInclude, R.id.menu_search).setQuery("kolkata", true)
        await { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // Asia/Kolkata is GMT +05:30.
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.value_text).text.endsWith("GMT +05:30"))
    }

    @Test
    fun zonePickedInTheSearchShowsInTheConverterWithItsOffset() {
        deviceZone("Asia/Tokyo")
        // The time zone converter starts from the device zone set above.
        open(R.id.toolTimeZoneScreen)
        await { text(R.id.converterInput1).isNotEmpty() }
        // Opens the zone list for one field, filters it down to a single match and clicks that
        // row.
        fun pick(field: Int, zone: String) {
            view<View>(field).performClick()
            idle()
            val list = view<RecyclerView>(R.id.toolbarListAltRecycler)
            await { (list.adapter?.itemCount ?: 0) > 500 }
            searchView(R.id.includeLayoutHeaderWithTitle, R.id.searchItem).setQuery(zone, true)
            await { list.adapter!!.itemCount == 1 }
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            list.getChildAt(0).performClick()
            // Gives the click and the return to the converter time to finish.
            idle(500)
        }
        pick(R.id.converterInput2, "Asia/Kolkata")
        assertEquals("Asia/Kolkata", text(R.id.converterInput2))
        assertEquals("GMT+05:30", view<TextInputLayout>(R.id.layoutB).helperText.toString())
        // the same wall time is 09:00 earlier in Tokyo and 05:30 earlier in Kolkata
        assertEquals("Difference: +03:30", text(R.id.label1))
        // Kiritimati (+14:00) and Pago Pago (−11:00) are more than a day apart
        pick(R.id.converterInput1, "Pacific/Kiritimati")
        pick(R.id.converterInput2, "Pacific/Pago_Pago")
        // 14:00 − (−11:00) = 25:00; the difference is not wrapped into a single day.
        assertEquals("Difference: +25:00", text(R.id.label1))
    }
}
