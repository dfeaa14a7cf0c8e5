/*
 * Tests the currency features against a local HTTP stub under Robolectric. startStub points the
 * base-URL system properties at the stub, and runWorker drives a download worker to completion
 * through a synchronous test WorkManager; the results are then read back from the PreferenceStore
 * held in Koin. CurrencyWorkersTest checks what each worker stores, and what it leaves alone when
 * it fails. CurrencyConversionTest downloads both lists first, then operates the converter's
 * keypad and unit picker.
 */
package e.sk.unitconverter.currency

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import apistub.ApiStubServer
import app.resources.ResourceIds
import app.units.PreferenceStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpServer
import e.sk.unitconverter.R
import e.sk.unitconverter.model.CountryCurrencyListModel
import e.sk.unitconverter.model.CurrencyRateModel
import e.sk.unitconverter.service.CountryListWorker
import e.sk.unitconverter.service.CurrencyListWorker
import e.sk.unitconverter.ui.activities.ContainerUnitActivity
import e.sk.unitconverter.ui.fragments.conversation.ConversationFragment
import e.sk.unitconverter.ui.fragments.conversation.SearchUnitListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the stub services on this machine and points the app's base-URL settings at them. */
fun startStub(): HttpServer {
    // Port 0 lets the system choose a free port, so the URLs below read the real port back from
    // the server address.
    val server = ApiStubServer.start(0)
    // Set before any worker runs, as each setUp does. Country and currency requests share one
    // server and differ only by the /v6/ path prefix.
    System.setProperty("countriesBaseUrl", "http://localhost:${server.address.port}/")
    System.setProperty("currencyBaseUrl", "http://localhost:${server.address.port}/v6/")
    return server
}

/** Runs a worker the way the app enqueues it and returns its final state. */
fun runWorker(worker: Class<out androidx.work.ListenableWorker>): WorkInfo.State {
    val context = ApplicationProvider.getApplicationContext<Context>()
    // Re-initialised on every call with a SynchronousExecutor, so enqueued work runs on the
    // calling thread and has finished once the enqueue result returns.
    WorkManagerTestInitHelper.initializeTestWorkManager(
        context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    val request = OneTimeWorkRequest.Builder(worker).build()
    val workManager = WorkManager.getInstance(context)
    workManager.enqueue(request).result.get()
    // The work has already run by this point, so the state is final (SUCCEEDED or FAILED). The !!
    // relies on the id that was just enqueued being known.
    return workManager.getWorkInfoById(request.id).get()!!.state
}

@RunWith(RobolectricTestRunner::class)
class CurrencyWorkersTest {
    private lateinit var server: HttpServer
    /**
     * A getter rather than a stored value, so each access fetches the store from whatever Koin
     * context is running at that moment.
     */
    private val prefs get() = GlobalContext.get().get<PreferenceStore>()

    @Before
    fun setUp() {
        server = startStub()
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Stopping Koin keeps the global context from carrying over into the next test.
        GlobalContext.stopKoin()
    }

    @Test
    fun countryWorkerStoresCountriesThatHaveACurrency() {
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(CountryListWorker::class.java))

        val list: ArrayList<CountryCurrencyListModel> = Gson().fromJson(
            prefs.countryList, object : TypeToken<ArrayList<CountryCurrencyListModel>>() {}.type)
        // 12 served, Antarctica has no currency; ids keep the served position
        assertEquals(11, list.size)
        val us = list[0]
        assertEquals(listOf("United States", "USD", "United States dollar", "$"),
            listOf(us.countryName, us.currencyName, us.currencyFullName, us.currencySymbol))
        assertEquals("http://localhost:${server.address.port}/flags/us.png", us.countryFlag)
        // Checks an entry by id and by position together, so any change in which entries are
        // dropped or how ids are assigned shows up here.
        assertEquals(5 to "GBP", list[4].id to list[4].currencyName)
        assertEquals("NOK", list[10].currencyName)
    }

    @Test
    fun currencyWorkerStoresRatesAgainstUsdAndTheUpdateTime() {
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(CurrencyListWorker::class.java))

        val rates: ArrayList<CurrencyRateModel> = Gson().fromJson(
            prefs.currencyRateList, object : TypeToken<ArrayList<CurrencyRateModel>>() {}.type)
        // Rates are found by code rather than by position, so only the USD base of 1.0, the JPY
        // rate and the total of 11 are pinned.
        assertEquals(CurrencyRateModel("USD", 1.0), rates.first { it.code == "USD" })
        assertEquals(CurrencyRateModel("JPY", 150.0), rates.first { it.code == "JPY" })
        assertEquals(11, rates.size)
        assertEquals(1765886400000L, prefs.currencyRateUpdateDate)
    }

    @Test
    fun failedDownloadsLeaveStoredDataAsItWas() {
        // Known values are stored first and then the stub is stopped, so both downloads fail and
        // any write would show up as a change.
        prefs.countryList = "[{\"id\":0}]"
        prefs.setCurrencyRateList("[{\"code\":\"EUR\",\"rate\":0.5}]")
        prefs.setCurrencyRateUpdateDate(42L)
        server.stop(0)

        assertEquals(WorkInfo.State.FAILED, runWorker(CountryListWorker::class.java))
        assertEquals(WorkInfo.State.FAILED, runWorker(CurrencyListWorker::class.java))
        assertEquals("[{\"id\":0}]", prefs.countryList)
        assertEquals("[{\"code\":\"EUR\",\"rate\":0.5}]", prefs.currencyRateList)
        assertEquals(42L, prefs.currencyRateUpdateDate)
    }
}

@RunWith(RobolectricTestRunner::class)
class CurrencyConversionTest {
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Both workers run before each test, so the converter opens with stored countries and
        // rates; their result states are not checked here.
        server = startStub()
        runWorker(CountryListWorker::class.java)
        runWorker(CurrencyListWorker::class.java)
    }

    @After
    fun tearDown() {
        server.stop(0)
        GlobalContext.stopKoin()
    }

    /**
     * Runs the tasks queued on the main looper, letting clicks, navigation and list filtering
     * settle before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun current(activity: AppCompatActivity): Fragment {
        // The converter and the picker live in the same nav host, so the screen currently shown is
        // that host's primary navigation fragment.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun text(fragment: Fragment, id: Int) =
        fragment.requireView().findViewById<TextView>(id).text.toString()

    private fun click(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick(); idle()
    }

    /** Opens the picker from a side of the converter, searches and takes the first match; gives the match count. */
    private fun pick(activity: AppCompatActivity, side: Int, query: String): Int {
        // Tapping a side opens the picker in place of the converter. Tapping the first match
        // brings the converter back, which is where the callers look next.
        click(current(activity), side)
        val picker = current(activity) as SearchUnitListFragment
        val search = shadowOf(activity).optionsMenu.findItem(R.id.action_search).actionView as SearchView
        // With submit set to false, setQuery filters the list the way typing does, without
        // submitting the search.
        search.setQuery(query, false); idle()
        val list = picker.requireView().findViewById<RecyclerView>(R.id.unit_list)
        // An explicit measure and a layout at a fixed size make the RecyclerView bind its rows, so
        // the holder at position 0 exists before the tap.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val matches = list.adapter!!.itemCount
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); idle()
        return matches
    }

    @Test
    fun tenDollarsInKronerThenInEurosPickedFromTheList() {
        val intent = ContainerUnitActivity.newIntent(ApplicationProvider.getApplicationContext(),
            ResourceIds.unitConverter, 1, "Currency", R.drawable.ic_unit_1)
        val activity = Robolectric.buildActivity(ContainerUnitActivity::class.java, intent).setup().get()
        idle()
        var conv = current(activity) as ConversationFragment
        // defaults: the stored countries 0 (United States) and 10 (Norway)
        assertEquals("USD", text(conv, R.id.label_two))
        assertEquals("Norway", text(conv, R.id.label_five))
        // at 0 the rate is still what one dollar gives
        click(conv, R.id.btnClr)
        assertEquals("1 USD = 10 NOK (16 Dec 2025)", text(conv, R.id.label_one))
        click(conv, R.id.btnOne)
        // Keys 1 then 0 enter 10 as the source amount.
        click(conv, R.id.btnZeroReserved2)
        // 10 USD / 1 (USD per USD) * 10 (NOK per USD) = 100 NOK, rate 100 / 10 = 10
        assertEquals("100", text(conv, R.id.input_two))
        assertEquals("1 USD = 10 NOK (16 Dec 2025)", text(conv, R.id.label_one))

        // the search leaves one country, Germany
        assertEquals(1, pick(activity, R.id.badge, "eur"))

        // Looked up again after the pick, rather than reusing the reference taken before
        // navigating away.
        conv = current(activity) as ConversationFragment
        assertEquals("Germany", text(conv, R.id.label_five))
        // 10 USD * 0.8 (EUR per USD) = 8 EUR, rate 0.8
        assertEquals("8", text(conv, R.id.input_two))
        assertEquals("1 USD = 0.8 EUR (16 Dec 2025)", text(conv, R.id.label_one))
    }

    @Test
    fun aPickedSourceSurvivesATargetPick() {
        val intent = ContainerUnitActivity.newIntent(ApplicationProvider.getApplicationContext(),
            ResourceIds.unitConverter, 1, "Currency", R.drawable.ic_unit_1)
        val activity = Robolectric.buildActivity(ContainerUnitActivity::class.java, intent).setup().get()
        idle()
        // The source is picked first through avatar, then the target through badge; the check
        // below shows the second pick left the source alone.
        pick(activity, R.id.avatar, "germany")
        pick(activity, R.id.badge, "japan")
        val conv = current(activity)
        assertEquals("Germany", text(conv, R.id.label_three))
        click(conv, R.id.btnOne)
        // 1 EUR / 0.8 (EUR per USD) * 150 (JPY per USD) = 187.5 JPY
        assertEquals("187.5", text(conv, R.id.input_two))
    }
}
