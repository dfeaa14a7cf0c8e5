/*
 * Holds the network Koin module and the plain builder functions its factories call. The module is
 * built once, when the class loads, from NetworkModuleDefinition. At resolution time the factory
 * classes chain these functions: a logging interceptor feeds an OkHttpClient, the client feeds one
 * of two Retrofit instances, and each Retrofit generates its API proxy. Callers need only
 * getModule to load it into Koin.
 */
package app.di;

import app.api.CountriesApi;
import app.api.CurrencyApi;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkModule {
    /**
     * false leaves the module's created-at-start flag off, so its singletons are built on first
     * lookup rather than when Koin starts.
     */
    private static final Module module = ModuleDSLKt.module(false, NetworkModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return  module;
    }

    /**
     * The host comes from the Retrofit passed in; CountriesApiFactory supplies the unqualified one
     * built by createCountriesRetrofit.
     */
    public static final CountriesApi createCountriesApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        final Object api = retrofit.create(CountriesApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return (CountriesApi) api;
    }

    /**
     * Must receive the currency Retrofit; the countries one would send these calls to
     * restcountries.com.
     */
    public static final CurrencyApi createCurrencyApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        final Object api = retrofit.create(CurrencyApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return (CurrencyApi) api;
    }

    public static final HttpLoggingInterceptor createLoggingInterceptor() {
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // At NONE the interceptor passes requests through without logging them; raising this level
        // is what turns on HTTP logging for both clients.
        interceptor.level(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    public static final OkHttpClient createOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor) {
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        // Each call returns a new client whose only added interceptor is the one passed in.
        final OkHttpClient result = new OkHttpClient()
                .newBuilder()
                .addInterceptor(httpLoggingInterceptor)
                .build();
        return result;
    }

    public static final Retrofit createCountriesRetrofit(OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("countriesBaseUrl", "https://restcountries.com/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
        return retrofit;
    }

    public static final Retrofit createCurrencyRetrofit(OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("currencyBaseUrl", "https://v6.exchangerate-api.com/v6/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
        return retrofit;
    }
}
