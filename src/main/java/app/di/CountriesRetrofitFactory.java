/*
 * Supplies the Retrofit singleton for the countries service: Koin calls invoke, which forwards to
 * create, and create resolves an OkHttpClient from the scope and passes it to
 * NetworkModule.createCountriesRetrofit. Because the entry is a singleton, Koin keeps the first
 * result and does not run this again for later lookups.
 */
package app.di;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class CountriesRetrofitFactory extends Lambda implements Function2 {
    public static final CountriesRetrofitFactory INSTANCE = new CountriesRetrofitFactory();

    CountriesRetrofitFactory() {
        super(2);
    }

    public final Retrofit create(Scope scope, ParametersHolder it) {
        // A null argument throws here, before any resolution happens.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // Runs when this singleton is first needed; OkHttpClient is a Factory entry, so this Retrofit
        // gets its own client.
        return NetworkModule.createCountriesRetrofit(
                (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null)
        );
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
