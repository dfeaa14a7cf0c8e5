/*
 * Runs the launch sequence: it queues background refreshes of country and currency data, sends a
 * one-time install event, and requests notification permission before creating the notification
 * channel. It then asks Play for update info and either starts an immediate update or opens the
 * dashboard. If that lookup fails, Firebase Remote Config and ForceUpdateChecker decide the next
 * screen through the onUpdateNeeded and onNoUpdateNeeded callbacks. Every path leads to one of
 * four outcomes: the dashboard, the forced-update screen, an in-app update flow, or finishing the
 * activity. onResume separately picks up an update that is already in progress each time the
 * activity returns to the foreground.
 */
package e.sk.unitconverter.ui.activities

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.core.AppEvents
import app.core.AppInfoKeys
import app.services.ServiceClient
import app.dialog.getInstallerPackage
import app.dialog.isPermissionGranted
import app.dialog.showToast
import app.base.BindingActivity
import app.binding.RelativeTextBinding
import app.listener.InstallStateConsumer
import app.resources.R
import app.units.AppCheck
import app.units.AppConstants
import app.units.AppLogger
import app.units.ForceUpdateChecker
import app.units.PreferenceStore
import app.units.FormatUtils
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import e.sk.unitconverter.service.CountryListWorker
import e.sk.unitconverter.service.CurrencyListWorker
import org.json.JSONObject
import org.koin.android.ext.android.inject
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Implements ForceUpdateChecker.UpdateListener so the Remote Config path can choose the next
 * screen. Implements InstallStateConsumer so install-state updates reach the snackbar logic.
 */
class SplashActivity : BindingActivity<RelativeTextBinding>(), ForceUpdateChecker.UpdateListener,
    InstallStateConsumer<InstallState> {

    /**
     * Configured and fetched only inside setupRemoteConfig, which runs only when the Play update
     * lookup fails.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Assigned only in setupRemoteConfig, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseDefaultMap: HashMap<String, Any>

    private val prefs: PreferenceStore by inject()

    /**
     * Fixed to IMMEDIATE and read by both checkForAppUpdate and onResume. In onResume it selects
     * the branch that resumes an in-progress update through requestAppUpdateLauncher.
     */
    private val updateType = AppUpdateType.IMMEDIATE

    private val repository: ServiceClient by inject()

    override fun inflateBinding(): RelativeTextBinding = RelativeTextBinding.inflate(layoutInflater)

    /**
     * The three lateinit fields below are all set in onCreate. Both launchers are registered
     * there, before the activity reaches STARTED, as registerForActivityResult requires.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var requestAppUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Receives results for update flows started with request code 100 through the activity-based
     * startUpdateFlowForResult calls. The dashboard opens whatever the result; only RESULT_OK also
     * shows the success toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                showToast(getString(R.string.update_succeeded))
            }
            openScreen(DashboardActivity::class.java)
        }
    }

    override fun onNoUpdateNeeded() {
        // Called by ForceUpdateChecker when no update applies, so the dashboard is started with
        // false.
        startScreen(DashboardActivity.newIntent(this, false))
    }

    /**
     * true sends the user to the blocking update screen; false opens the dashboard with true,
     * which differs from the false passed in onNoUpdateNeeded.
     */
    override fun onUpdateNeeded(needUpdate: Boolean) {
        if (needUpdate) {
            startScreen(ForceUpdateActivity.newIntent(this))
        } else {
            startScreen(DashboardActivity.newIntent(this, true))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        appUpdateManager = AppUpdateManagerFactory.create(this)


        // The update check runs whether or not permission is granted, so denial does not stall the
        // splash screen. Only the notification channel depends on the grant.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    createNotificationChannel()
                }
                checkForAppUpdate()
            }

        // Any result other than RESULT_OK, such as the user cancelling the immediate update,
        // closes the splash screen instead of continuing to the dashboard.
        requestAppUpdateLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                if (result.resultCode != RESULT_OK) {
                    finish()
                }
            }

        // The country list is refreshed only while its stored value is blank.
        if (AppCheck.check(applicationContext) && prefs.countryList.isBlank()) {
            enqueueCountryListWork()
        }
        if (AppCheck.check(applicationContext)) {
            // An empty currency list queues work and returns early. This skips the age check
            // below, so only one currency request is queued per launch.
            if (prefs.currencyRateList.isNullOrBlank()) {
                enqueueCurrencyListWork()
                sendAppInfo()
                requestPermissionsAndStart()
                return
            }
        }
        // Otherwise the currency list is refreshed when daysBetween for now and the last update
        // date exceeds 24. For example, 25 queues work and 24 does not.
        if (AppCheck.check(applicationContext) && FormatUtils.daysBetween(
                System.currentTimeMillis(),
                prefs.currencyRateUpdateDate
            ) > 24
        ) {
            enqueueCurrencyListWork()
        }
        sendAppInfo()
        requestPermissionsAndStart()
    }

    private fun enqueueCountryListWork() {
        // The tag allows WorkManager callers to observe or cancel this request by tag rather than
        // by its id.
        val workRequest: WorkRequest = OneTimeWorkRequest.Builder(
            CountryListWorker::class.java
        )
            .addTag(AppConstants.workerCountryKey)
            .build()
        WorkManager.getInstance(this)
            .enqueue(workRequest)
    }

    private fun enqueueCurrencyListWork() {
        // Same shape as enqueueCountryListWork, but for the currency worker and its own tag.
        val workRequest: WorkRequest = OneTimeWorkRequest.Builder(
            CurrencyListWorker::class.java
        )
            .addTag(AppConstants.workerCurrencyKey)
            .build()
        WorkManager.getInstance(this)
            .enqueue(workRequest)
    }

    private fun sendAppInfo() {
        // The flag is cleared before sending, so later launches skip the event whatever the send's
        // outcome.
        if (prefs.isFirstTimeLaunch) {
            prefs.isFirstTimeLaunch = false
            repository.sendEvent(
                AppEvents.appInfo, JSONObject().apply {
                    put(AppInfoKeys.packageNameKey, applicationContext.packageName)
                    put(AppInfoKeys.appIdKey, "e.sk.unitconverter")
                    put(AppInfoKeys.installerKey, getInstallerPackage("e.sk.unitconverter"))
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume queries Play again. Under IMMEDIATE, an update already marked
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS is restarted through requestAppUpdateLauncher,
        // whose non-OK result finishes the activity.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (updateType == AppUpdateType.FLEXIBLE) {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showUpdateSnackbar()
                } else {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                this,
                                100
                            )
                        } catch (e: Exception) {
                            AppLogger.logError("Splash", e)
                        }
                    }
                }
            } else if (updateType == AppUpdateType.IMMEDIATE && appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        requestAppUpdateLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                } catch (e: Exception) {
                    AppLogger.logError("Splash", e)
                }
            }
        }
    }

    /**
     * Forwards each install state; only DOWNLOADED leads to a snackbar.
     */
    override fun accept(t: InstallState) {
        onInstallStateUpdated(t)
    }

    fun onInstallStateUpdated(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    private fun createNotificationChannel() {
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The same string serves as both the channel id and its visible name.
        val channelId: String = getString(R.string.channel_name)
        // HIGH is chosen on API 24 and up and NONE below. The channel itself is created only on
        // API 26 and up, where NotificationChannel exists.
        val importance: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_NONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                channelId,
                getString(R.string.channel_name),
                importance
            )
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            mChannel.setShowBadge(true)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mChannel.vibrationPattern = longArrayOf(700)
            // Creating a channel with an id that already exists does not add a second channel, so
            // calling this on every launch is harmless.
            nm.createNotificationChannel(mChannel)
        }
    }

    private fun showUpdateSnackbar() {
        // The snackbar stays until acted on. Restart calls completeUpdate to install the
        // downloaded update, and it needs a view with id splash in the inflated layout.
        Snackbar.make(
            findViewById(R.id.splash),
            getString(R.string.update_downloaded),
            Snackbar.LENGTH_INDEFINITE
        ).also { snackbar ->
            snackbar.setAction(getString(R.string.restart)) { appUpdateManager.completeUpdate() }
        }.show()
    }

    private fun checkForAppUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Only UPDATE_AVAILABLE with IMMEDIATE allowed starts a flow, which then ends in
        // onActivityResult with code 100. Any other availability, a disallowed type, or an
        // exception while starting goes straight to the dashboard.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(updateType)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            updateType,
                            this,
                            100
                        )
                    } catch (e: Exception) {
                        AppLogger.logError("Splash", e)
                        openScreen(DashboardActivity::class.java)
                    }
                } else {
                    openScreen(DashboardActivity::class.java)
                }
            } else {
                openScreen(DashboardActivity::class.java)
            }
        }
        // On lookup failure, the toast appears only when AppCheck.check returns false. Remote
        // Config then takes over the routing decision in both cases.
        appUpdateInfoTask.addOnFailureListener {
            if (!AppCheck.check(this)) {
                showToast(getString(R.string.update_failed))
            }
            setupRemoteConfig()
        }
    }

    private fun setupRemoteConfig() {
        // The map is rebuilt on each call. Its defaults apply until fetched values are activated,
        // so without a fetch no force update is required and the version stays 1.0.0.
        firebaseDefaultMap = HashMap()
        firebaseDefaultMap[ForceUpdateChecker.forceUpdateRequiredKey] = false
        firebaseDefaultMap[ForceUpdateChecker.forceUpdateVersionKey] = "1.0.0"
        firebaseDefaultMap[ForceUpdateChecker.freeCurrencyApiKey] = ""

        remoteConfig.setDefaultsAsync(firebaseDefaultMap)
        // With a 3600-second minimum interval, a fetch within an hour of the last one is served
        // from cache.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600).build()
        )

        // On success the checker reports back through onUpdateNeeded or onNoUpdateNeeded. On
        // failure the dashboard opens directly.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                remoteConfig.activate()
                val checker =
                    ForceUpdateChecker.companion.newBuilder(this).setOnUpdateNeededListener(this)
                checker.buildAndCheck(prefs)
            } else {
                openScreen(DashboardActivity::class.java)
            }
        }
    }

    private fun requestPermissionsAndStart() {
        // From API 33 onward, POST_NOTIFICATIONS is a runtime permission. When it is missing, the
        // flow continues in the requestPermissionLauncher callback, which later calls
        // checkForAppUpdate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!isPermissionGranted(14)) {
                try {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } catch (e: Exception) {
                    AppLogger.logError("Splash", e)
                    checkForAppUpdate()
                }
            } else {
                createNotificationChannel()
                checkForAppUpdate()
            }
        } else {
            // Below API 33 no runtime request is needed, so the channel is created and the update
            // check starts immediately.
            createNotificationChannel()
            checkForAppUpdate()
        }
    }
}
