package app.di;

import app.api.CountriesApi;
import app.api.CurrencyApi;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import uc.g0_2;

import wa.Intrinsics;

public abstract class NetworkModule {
    /**
     * Built once when the class is initialised; getModule always returns this same instance.
     */
    private static final lc.a_2 module = rc.b_2.b(false, NetworkModuleDefinition.INSTANCE, 1, null);

    public static final lc.a_2 getModule() {
        return  module;
    }

    /**
     * The host comes from the g0_2 passed in; CountriesApiFactory supplies the unqualified one
     * built by createCountriesRetrofit.
     */
    public static final CountriesApi createCountriesApi(g0_2 retrofit) {
        Intrinsics.f(retrofit, "retrofit");
        final Object api = retrofit.b(CountriesApi.class);
        Intrinsics.e(api, "create(...)");
        final CountriesApi result = (CountriesApi) api;
        return result;
    }

    /**
     * Must receive the currency g0_2; the countries one would send these calls to
     * restcountries.com.
     */
    public static final CurrencyApi createCurrencyApi(g0_2 retrofit) {
        Intrinsics.f(retrofit, "retrofit");
        final Object api = retrofit.b(CurrencyApi.class);
        Intrinsics.e(api, "create(...)");
        final CurrencyApi result = (CurrencyApi) api;
        return result;
    }

    public static final HttpLoggingInterceptor createLoggingInterceptor() {
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(null, 1, null);
        // NONE keeps the interceptor in every client but logs nothing; raising the level here
        // affects both hosts.
        interceptor.level(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    public static final OkHttpClient createOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor) {
        Intrinsics.f(httpLoggingInterceptor, "httpLoggingInterceptor");
        // Each call starts from a new default client, so clients built here share no connection
        // pool or dispatcher.
        final OkHttpClient result = new OkHttpClient()
                .newBuilder()
                .addInterceptor(httpLoggingInterceptor)
                .build();
        return result;
    }

    public static final g0_2 createCountriesRetrofit(OkHttpClient okHttpClient) {
        Intrinsics.f(okHttpClient, "okHttpClient");
        final g0_2 retrofit = new g0_2.b_2()
                .b("https://restcountries.com/")
                .f(okHttpClient)
                .a(vc.a_2.f())
                .d();
        Intrinsics.e(retrofit, "build(...)");
        return retrofit;
    }

    public static final g0_2 createCurrencyRetrofit(OkHttpClient okHttpClient) {
        Intrinsics.f(okHttpClient, "okHttpClient");
        final g0_2 retrofit = new g0_2.b_2()
                .b("https://v6.exchangerate-api.com/v6/")
                .f(okHttpClient)
                .a(vc.a_2.f())
                .d();
        Intrinsics.e(retrofit, "build(...)");
        return retrofit;
    }
}
