/*
 * Fetches currency rates against a USD base in the background and caches them in PreferenceStore.
 * doWork blocks on the suspend call to CurrencyApi with runBlocking, then hands any returned JSON
 * to handleJson. handleJson turns the "conversion_rates" map into a list of CurrencyRateModel,
 * stores it as a JSON string, and stores the update time in milliseconds.
 */
package e.sk.unitconverter.service

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.JsonObject
import e.sk.unitconverter.model.CurrencyRateListResponse
import e.sk.unitconverter.model.CurrencyRateModel
import com.google.gson.reflect.TypeToken
import app.units.PreferenceStore
import kotlinx.coroutines.runBlocking
import app.api.CurrencyApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.units.AppLogger

class CurrencyListWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams), KoinComponent {

    private val repository: CurrencyApi by inject()
    private val preferences: PreferenceStore by inject()
    private val gson: Gson by inject()

    override fun doWork(): Result {
        var jsonObject: JsonObject? = null
        // Synchronous network call using coroutines
        runBlocking {
            // The API key comes from preferences, and "USD" is the base currency for every rate.
            jsonObject = repository.getRates(preferences.freeCurrencyApi, "USD")
            jsonObject?.let { handleJson(it) }
        }

        // Success depends only on getting a non-null response. A body without "conversion_rates",
        // or one that fails to parse, still counts as success, because handleJson logs and
        // swallows its exceptions.
        return if (jsonObject != null)
            Result.success()
        else
            Result.failure()
    }

    private fun handleJson(jsonElement: JsonObject) {
        try {
            // Responses without this key leave the stored list and date unchanged.
            if (jsonElement.has("conversion_rates")) {
                Log.e("CountryList", "Currency res")
                val responseObj: CurrencyRateListResponse? =
                    gson.fromJson(
                        jsonElement,
                        object : TypeToken<CurrencyRateListResponse>() {}.type
                    )
                // The rate list and the update time are each written only if present. The Unix
                // seconds value is turned into a Long before it is multiplied by 1000, so
                // 1700000000 becomes 1700000000000 ms.
                if (responseObj != null) {
                    responseObj.conversion_rates?.let {
                        val keys = it.keys.toList()
                        val data = ArrayList<CurrencyRateModel>()
                        for (key in keys) {
                            // Each map entry becomes one model, so {"EUR": 0.92} gives
                            // CurrencyRateModel("EUR", 0.92), in the map's key order.
                            data.add(CurrencyRateModel(key, it[key]))
                        }

                        // Currency Rate list
                        preferences.setCurrencyRateList(gson.toJson(data))
                    }

                    // Currency updated
                    responseObj.time_last_update_unix?.let { timeStamp ->
                        preferences.setCurrencyRateUpdateDate(timeStamp.toLong() * 1000)
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.companion.logError("CountryListWorker", "Error: $e")
        }
    }
}
