/*
 * Hosts the main screen: a bottom navigation bar bound to the nav host's controller, a toolbar
 * menu for settings, custom units and an in-app purchase that removes ads, and an interstitial ad
 * shown after its first load. onCreate wires the views, asks for ad consent, starts the
 * interstitial load loop and may enqueue a one-off worker that fetches the country list. Each
 * onResume builds and connects a billing client. Purchase results come back to onPurchasesUpdated,
 * which stores a flag in preferences, logs an event and restarts the activity. The update manager
 * created in initViews must exist before onResume registers the install listener on it.
 */
package e.sk.unitconverter.ui.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import e.sk.unitconverter.service.CountryListWorker
import app.base.BindingActivity
import app.binding.ScreenNavBinding
import app.core.ConsentManager
import app.core.EventKeys
import app.core.PurchaseKeys
import app.dialog.getInstallerStore
import app.dialog.initToolbarNoHomeUp
import app.dialog.isCurrentApp
import app.dialog.showConsentDialog
import app.dialog.showOneButtonDialog
import app.dialog.showTwoButtonDialog
import app.services.ServiceClient
import app.resources.R
import app.units.AppConstants
import app.units.FormatUtils
import app.units.AppCheck
import app.units.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import com.fb.ProcessSetup
import security.startup.SecurityInit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as its own PurchasesUpdatedListener, so every client built in initBilling reports purchase
 * results to onPurchasesUpdated.
 */
class DashboardActivity : BindingActivity<ScreenNavBinding>(), PurchasesUpdatedListener {

    private lateinit var navController: NavController
    private val eventStore: ServiceClient by inject()
    private val billingBuilder: BillingClient.Builder by inject()
    /**
     * Assigned in initBilling on each onResume. queryRemoveAdsProduct and acknowledgePurchase read
     * it, and touching it before the first resume throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * True for 2000 ms after the first back press on the converter tab when isNeverShow is set. A
     * second press inside that window leaves the activity.
     */
    private var exitPending = false
    private var removeAdsMenuItem: MenuItem? = null
    private val preferenceStore: PreferenceStore by inject()
    private var currentTag = ""
    /**
     * Holds the last loaded ad. It is cleared on load failure and on dismissal so the same ad is
     * not shown again, and loadInterstitialAd then refills it.
     */
    private var interstitialAd: InterstitialAd? = null
    private lateinit var googleMobileAdsConsentManager: ConsentManager

    /**
     * Makes MobileAds.initialize run at most once per activity instance, even if the consent
     * callback fires again. getAndSet returns the old value, so only the first caller sees false.
     */
    private val adsInitialized = AtomicBoolean(false)
    private lateinit var mAppUpdateManager: AppUpdateManager
    /**
     * Reacts only to a finished download by offering a restart through the snackbar. It is
     * registered in onResume and removed in onPause, so it is not called while the activity is in
     * the background.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    companion object {
        /**
         * Nests the flag in a bundle under bundleKey. onCreate reads it back the same way and
         * treats a missing bundle as false, so an intent built without this method takes the
         * non-forced path.
         */
        fun newIntent(context: Context, isHardForce: Boolean): Intent {
            return Intent(context, DashboardActivity::class.java).apply {
                putExtra(
                    AppConstants.bundleKey, Bundle().apply {
                        putBoolean(AppConstants.updateRequiredKey, isHardForce)
                    }
                )
            }
        }
    }

    /**
     * Acknowledges the token with an empty completion callback, so the outcome of the
     * acknowledgement is not checked here.
     */
    private fun acknowledgePurchase(purchaseToken: String) {
        billingClient.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build(),
        ) { }
    }

    /**
     * LENGTH_INDEFINITE keeps the prompt up until the user acts. The action calls completeUpdate,
     * which installs the downloaded update and restarts the app.
     */
    private fun showUpdateSnackbar() {
        val snackbar = Snackbar.make(
            findViewById(R.id.frame_content),
            getString(R.string.update_downloaded),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(getString(R.string.update_restart)) {
            mAppUpdateManager.completeUpdate()
        }
        snackbar.show()
    }

    /**
     * Starts an asynchronous load. On failure it clears the field and calls itself again with no
     * delay; after a dismissal it does the same. This keeps one ad loaded for the life of the
     * activity, and each successful load also asks showInterstitialAfterDelay to show it.
     */
    private fun loadInterstitialAd() {

        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            this,
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    loadInterstitialAd()
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    showInterstitialAfterDelay()
                    // The dismissal callback is set right after the show is scheduled. The
                    // scheduled show waits 2500 ms, so the callback is already attached when the
                    // ad appears.
                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            loadInterstitialAd()
                        }
                    }
                }
            }
        )
    }

    override fun inflateBinding(): ScreenNavBinding {
        return ScreenNavBinding.inflate(layoutInflater)
    }

    /**
     * Reuses the one injected builder: it sets this activity as listener, builds a new client that
     * replaces the billingClient reference, then starts connecting. Queries made before the
     * connection completes are skipped by the isReady check.
     */
    private fun initBilling() {
        billingBuilder.setListener(this)
        billingClient = billingBuilder.build()
        startBillingConnection()
    }

    /**
     * The update manager is created first because onResume registers a listener on it. The nav
     * host fragment must be present in the layout for findFragmentById, and the cast throws if it
     * is not. requestConsent runs its callback once consent has been gathered, and ads are
     * initialized only when canRequestAds is true.
     */
    private fun initViews() {
        mAppUpdateManager = AppUpdateManagerFactory.create(this)
        initToolbarNoHomeUp(
            this, binding.toolbar, binding.titleView, getString(R.string.dashboard_title), R.color.toolbar_title
        )
        navController = (this.supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment
        ) as NavHostFragment).navController

        binding.bottomNavigation.setupWithNavController(navController)
        googleMobileAdsConsentManager = ConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager.requestConsent(this) {
            if (googleMobileAdsConsentManager.canRequestAds()) {
                initializeAds()
            }
        }
    }

    private fun initializeAds() {
        if (adsInitialized.getAndSet(true)) return

        MobileAds.initialize(this@DashboardActivity)
    }

    /**
     * Only the converter tab is guarded. With isNeverShow set, the first press arms exitPending
     * and shows a toast, and a second press calls the default back behavior. Without it, the exit
     * dialog asks first. Every other tab gets the default behavior directly.
     */
    override fun onBackPressed() {
        if (binding.bottomNavigation.selectedItemId == R.id.converterFragment) {
            if (preferenceStore.isNeverShow) {
                if (exitPending) {
                    super.onBackPressed()
                    return
                }
                exitPending = true
                Toast.makeText(
                    this@DashboardActivity, resources.getString(R.string.press_back_again), Toast.LENGTH_SHORT
                ).show()

                // Clears the flag after 2000 ms. For example, presses at 0 ms and 1500 ms exit,
                // while presses at 0 ms and 2500 ms show the toast twice.
                Handler().postDelayed({ exitPending = false }, 2000)
            } else {
                showExitDialog()
            }
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Does nothing until the client reports ready, so an early tap on the menu item has no effect.
     * Otherwise it requests the in-app product with id removeAdsKey and launches one purchase flow
     * for each returned detail entry.
     */
    private fun queryRemoveAdsProduct() {

        if (billingClient.isReady) {

            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(AppConstants.removeAdsKey)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                    ),
                ).build()

            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList.isNotEmpty()) {
                    for (skuDetails in skuDetailsList) {
                        val productDetailsParams =
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(skuDetails).build()
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(
                                listOf(
                                    productDetailsParams,
                                ),
                            ).build()
                        billingClient.launchBillingFlow(this, billingFlowParams)
                    }
                }
            }
        }
    }

    /**
     * ProcessSetup and SecurityInit run before super.onCreate. The country worker is enqueued only
     * when AppCheck.check passes and the stored list is null or blank.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ProcessSetup.process(this)
        SecurityInit.init(this)
        super.onCreate(savedInstanceState)
        initViews()
        loadInterstitialAd()
        if (AppCheck.check(applicationContext) && preferenceStore.countryList.isNullOrBlank()) {
            fetchCountryList()
        }

        // A true hard-force flag from newIntent opens the update prompt. Otherwise isCurrentApp is
        // called, unless the installer store is thirdMode.
        val isHardForce =
            intent.getBundleExtra(AppConstants.bundleKey)?.getBoolean(AppConstants.updateRequiredKey) ?: false
        if (isHardForce) {
            showPromptDialog(false,)
        } else {
            if (this.getInstallerStore() != AppConstants.ViewMode.thirdMode) {
                this.isCurrentApp()
            }
        }

    }

    /**
     * Enqueues a one-time job tagged workerCountryKey. WorkManager keeps the job across process
     * death until it runs, and the tag lets other code observe or cancel it.
     */
    private fun fetchCountryList() {
        val request = OneTimeWorkRequest.Builder(CountryListWorker::class.java)
            .addTag(AppConstants.workerCountryKey)
            .build()
        WorkManager.getInstance(this).enqueue(request)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_dashboard, menu)
        removeAdsMenuItem = menu.findItem(R.id.action_remove_add)
        // The remove-ads item is hidden once isAddRemovePurchased is true. A purchase restarts the
        // activity, so the menu is rebuilt and reads the updated flag.
        removeAdsMenuItem?.isVisible = preferenceStore.isAddRemovePurchased.not()
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns the superclass result even for the handled items, so the event is not reported as
     * consumed here. Home goes through the same back handling as the system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_remove_add -> {
                queryRemoveAdsProduct()
            }

            R.id.action_settings -> {
                launchActivity(MySettingsActivity::class.java)

            }

            R.id.action_add_custom -> {
                launchIntent(ContainerUnitActivity.newIntent(this, R.id.customUnitFragment))

            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reuses the current intent, so its extras, including the hard-force bundle, carry over to the
     * new instance. That instance rereads preferences such as the purchase flag.
     */
    private fun restartActivity() {
        val intent = this.intent
        finish()
        startActivity(intent)
    }

    /**
     * isForceUpdate is asserted non-null with !!, so passing null throws. True labels the second
     * button Exit, and it finishes the activity. False labels it No, which opens a one-button
     * store dialog only when the installer is thirdMode or isCurrentApp returns false.
     */
    private fun showPromptDialog(isForceUpdate: Boolean?) {
        val messageTitle = getString(R.string.update_title)
        val messageBody = getString(R.string.update_message)
        val neutralButtonText = getString(R.string.update_now)
        val negativeButtonText = getString(
            when (isForceUpdate!!) {
                true -> R.string.exit
                else -> R.string.no
            }
        )
        // Opens the store page as an https link in a new task, then finishes this activity.
        val onOpenStore: () -> Unit = {
            val browserIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=${this.packageName}"
                )
            )
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(browserIntent)
            finish()
        }
        val onExit: () -> Unit = {
            when {
                isForceUpdate -> {
                    finish()
                }

                else -> {
                    if (this.getInstallerStore() == AppConstants.ViewMode.thirdMode || !this.isCurrentApp()) {
                        showOneButtonDialog(
                            getString(R.string.store_dialog_title), getString(R.string.store_dialog_message),
                            getString(R.string.ok),
                            { finish() },
                            false
                        )

                    }
                }
            }
        }
        showTwoButtonDialog(
            messageTitle, messageBody, neutralButtonText, negativeButtonText, onOpenStore, onExit
        )
    }


    /**
     * Builds the three actions for showConsentDialog. Rate sets isNeverShow and opens the market
     * link, falling back to the web page on ActivityNotFoundException. The flag is set before the
     * first startActivity, so it stays set even when the fallback is used. Once isNeverShow is
     * true, onBackPressed uses the press-twice toast instead of this dialog.
     */
    private fun showExitDialog() {

        val title = this@DashboardActivity.getString(R.string.exit_title)
        val message = this@DashboardActivity.getString(R.string.exit_message)
        val rate = this@DashboardActivity.getString(R.string.rate_us)
        val no = this@DashboardActivity.getString(R.string.no)
        val yes = this@DashboardActivity.getString(R.string.yes)


        val onRate: () -> Unit = {
            try {
                preferenceStore.isNeverShow = true
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=${this.packageName}")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${this.packageName}")
                    )
                )
            }
        }

        // Calls the base back handling, skipping this class's override so the dialog does not open
        // again.
        val onNo: () -> Unit = {
            super.onBackPressed()
        }
        val onYes: () -> Unit = {
            preferenceStore.isNeverShow = true
            finish()
        }

        showConsentDialog(
            preferenceStore,
            title,
            message,
            rate,
            no,
            yes,
            onRate,
            onNo,
            onYes,
            googleMobileAdsConsentManager
        )
    }


    override fun onPause() {
        super.onPause()
        mAppUpdateManager.unregisterListener(installStateListener)
    }


    override fun onResume() {
        super.onResume()
        // A new billing client is built and connected on every resume, including the return from a
        // purchase flow.
        initBilling()
        mAppUpdateManager.registerListener(installStateListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currenttag", currentTag)
    }


    /**
     * For each purchase in the PURCHASED state, this sets the remove-ads flag and acknowledges the
     * token. It then sends an event holding the account and profile ids (when present) and the
     * order id, and restarts the activity. Purchases in other states are skipped.
     * ITEM_ALREADY_OWNED only sets the flag and restarts, with no acknowledgement or event. Any
     * other result changes nothing.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult, purchaseList: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseList != null) {
            for (purchases in purchaseList) {
                if (purchases.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val json = JSONObject()
                    preferenceStore.isAddRemovePurchased = true
                    acknowledgePurchase(purchases.purchaseToken)
                    purchases.accountIdentifiers?.let {
                        json.put(PurchaseKeys.obfuscatedAccountIdKey, it.obfuscatedAccountId)
                        json.put(PurchaseKeys.obfuscatedProfileIdKey, it.obfuscatedProfileId)
                    }
                    json.put(PurchaseKeys.orderIdKey, purchases.orderId)
                    eventStore.sendEvent(EventKeys.purchaseEvent, json)
                    restartActivity()
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            preferenceStore.isAddRemovePurchased = true
            restartActivity()
        }
    }

    /**
     * The setup result changes no state here. queryRemoveAdsProduct relies on
     * billingClient.isReady instead.
     */
    private fun startBillingConnection() {

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {}
                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {}
                    BillingClient.BillingResponseCode.ERROR -> {}
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })

    }

    /**
     * Shows an ad only when shouldShowAds allows it and isFirstTimeAdLoad is still false. After
     * waiting 2500 ms on the main thread, it shows whatever ad is held at that moment and sets the
     * flag, even if the field was cleared meanwhile. For example, a first load at t=0 shows at
     * about t=2.5 s, and later reloads after dismissal never show.
     */
    fun showInterstitialAfterDelay() {
        if (FormatUtils.shouldShowAds(preferenceStore, googleMobileAdsConsentManager) && !preferenceStore.isFirstTimeAdLoad) {
            // The first interstitial is shown once, a short while after it has loaded.
            CoroutineScope(Dispatchers.Main).launch {
                delay(2500)
                interstitialAd?.show(this@DashboardActivity)
                preferenceStore.isFirstTimeAdLoad = true
            }
        }
    }
}
