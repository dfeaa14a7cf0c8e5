/*
 * Background job that fetches countries with their names, flags and currencies, keeps one currency
 * per country, and caches the result as JSON in the preference store. doWork waits for the API
 * reply, then passes a non-null reply to buildAndCacheCountries. The API client, Gson and store
 * come from Koin the first time each is used.
 */
package e.sk.unitconverter.service

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.api.CountriesApi
import app.units.AppLogger
import app.units.PreferenceStore
import com.google.gson.Gson
import com.google.gson.JsonElement
import e.sk.unitconverter.model.CountryCurrencyListModel
import e.sk.unitconverter.model.CountryListResponse
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class CountryListWorker(
    context: Context, workerParams: WorkerParameters
) : Worker(context, workerParams), KoinComponent {

    private val apiService: CountriesApi by lazy(KoinPlatformTools.defaultLazyMode()) {
        getKoin().get()
    }
    private var appContext: Context
    val cacheStore: PreferenceStore by lazy(KoinPlatformTools.defaultLazyMode()) {
        getKoin().get()
    }

    init {
        appContext = context
    }

    private val gson: Gson by lazy(KoinPlatformTools.defaultLazyMode()) {
        getKoin().get()
    }

    /**
     * The result depends only on getting a reply. A parse or cache error inside
     * buildAndCacheCountries is caught and logged, so the job still reports success.
     */
    override fun doWork(): Result {
        // doWork runs on a background thread, so runBlocking can wait here for the suspend call.
        val jsonElement = runBlocking {
            apiService.getCountries(fields = "name,flags,currencies")
        }

        jsonElement?.let {
            buildAndCacheCountries(it)
        }
        return if (jsonElement != null) Result.success() else Result.failure()
    }

    private fun buildAndCacheCountries(jsonElement: JsonElement) {
        try {
            val countryList = mutableListOf<CountryCurrencyListModel>()
            Log.e("CountryList","Country: "+countryList.size)
            val rawList: ArrayList<CountryListResponse> = gson.fromJson(
                jsonElement, CountryListTypeToken().type
            )
            // Each id is the entry's position in the raw reply, so skipped countries leave gaps.
            // For example, if entry 1 has no currency, the saved ids run 0, 2, 3.
            rawList.forEachIndexed { i, countryListResponse ->
                val country = CountryCurrencyListModel(i)

                // Countries without any currency are left out of the cached list
                if (countryListResponse.currencies.isNullOrEmpty()) {
                    return@forEachIndexed
                }
                countryListResponse.name?.let { country.countryName = it.common }

                // Only the first key in the map's iteration order is kept, and the name and symbol
                // are read under that key.
                country.currencyName = countryListResponse.currencies?.keys?.toList()?.getOrNull(0)
                country.currencyFullName =
                    countryListResponse.currencies?.get(country.currencyName)?.name
                country.currencySymbol =
                    countryListResponse.currencies?.get(country.currencyName)?.symbol

                countryListResponse.flags?.let { country.countryFlag = it["png"] }

                countryList.add(country)
            }
            // The list is written in one step, so an exception earlier leaves the previous cache
            // unchanged.
            val json = gson.toJson(countryList)
            cacheStore.countryList = json
        } catch (e: Exception) {
            AppLogger.companion.logError("CountryListWorker", "Error: $e")
        }
    }

}
