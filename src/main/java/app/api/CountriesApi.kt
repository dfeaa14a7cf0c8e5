/*
 * Suspending Retrofit GET that returns the raw JSON tree, narrowed by the fields query parameter.
 */
package app.api

import com.google.gson.JsonElement
import retrofit2.http.GET
import retrofit2.http.Query

interface CountriesApi {
    @GET("v3.1/all")
    suspend fun getCountries(@Query("fields") fields: String): JsonElement?
}
