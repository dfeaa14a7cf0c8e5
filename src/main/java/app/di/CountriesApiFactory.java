/*
 * Builds a CountriesApi each time Koin asks for one: invoke receives the resolving scope and
 * parameters as plain objects, casts them and forwards them to create. create pulls the Retrofit
 * from that scope and passes it to NetworkModule.createCountriesApi. The parameters are checked
 * for null but otherwise unused.
 */
package app.di;

import app.api.CountriesApi;

import retrofit2.Retrofit;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class CountriesApiFactory extends Lambda implements Function2 {
    public static final CountriesApiFactory INSTANCE = new CountriesApiFactory();

    CountriesApiFactory() {
        // Arity 2 matches the scope and parameters pair that invoke takes.
        super(2);
    }

    public final CountriesApi create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");

        // No qualifier is passed, so this resolves the Retrofit registered without one, the
        // restcountries.com instance, not the currency one.
        return NetworkModule.createCountriesApi(
                (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)
        );
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
