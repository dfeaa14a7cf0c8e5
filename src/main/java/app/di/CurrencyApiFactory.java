/*
 * Builds a CurrencyApi each time Koin asks for one by resolving the Retrofit registered under a
 * string qualifier and passing it to NetworkModule.createCurrencyApi. invoke only casts its two
 * arguments and forwards them to create. If the currency Retrofit singleton does not exist yet,
 * resolving it here creates it, and creating it resolves a new OkHttpClient.
 */
package app.di;

import app.api.CurrencyApi;

import retrofit2.Retrofit;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class CurrencyApiFactory extends Lambda implements Function2 {
    public static final CurrencyApiFactory INSTANCE = new CurrencyApiFactory();


    CurrencyApiFactory() {
        super(2);
    }

    public final CurrencyApi create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");

        // Must match the string used for the currency Retrofit in NetworkModuleDefinition; any
        // difference makes this lookup miss that entry.
        StringQualifier qualifier = QualifierKt.named("retrofit_obj_currency");

        return NetworkModule.createCurrencyApi(
                (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier, null)
        );
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
