/*
 * Supplies the Retrofit singleton for the currency service: invoke forwards Koin's scope and
 * parameters to create, which resolves an OkHttpClient and passes it to
 * NetworkModule.createCurrencyRetrofit. The body matches CountriesRetrofitFactory except for the
 * builder method it calls, so the two results differ only in base URL.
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

final class CurrencyRetrofitFactory extends Lambda implements Function2 {
    public static final CurrencyRetrofitFactory INSTANCE = new CurrencyRetrofitFactory();

    CurrencyRetrofitFactory() {
        super(2);
    }

    public final Retrofit create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // The qualifier for this result is attached in NetworkModuleDefinition, not here; the
        // OkHttpClient resolved is not shared with the countries Retrofit.
        return NetworkModule.createCurrencyRetrofit(
                (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null)
        );
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
