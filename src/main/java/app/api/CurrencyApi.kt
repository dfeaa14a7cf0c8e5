/*
 * Suspending Retrofit GET of the latest rates for a base; both the key and the base go into the
 * URL path, and the answer stays an untyped Gson object.
 */
package app.api

import com.google.gson.JsonObject
import retrofit2.http.GET
import retrofit2.http.Path

interface CurrencyApi {
    @GET("{key}/latest/{base}")
    suspend fun getRates(@Path("key") key: String, @Path("base") base: String): JsonObject?
}
