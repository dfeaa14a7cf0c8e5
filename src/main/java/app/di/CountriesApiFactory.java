package app.di;

import app.api.CountriesApi;

import uc.g0_2;

import va.Function2;

import wa.Intrinsics;
import wa.Lambda;
import wa.Reflection;

final class CountriesApiFactory extends Lambda implements Function2 {
    public static final CountriesApiFactory INSTANCE = new CountriesApiFactory();

    CountriesApiFactory() {
        super(2);
    }

    public final CountriesApi create(pc.a_2 scope, mc.a_2 it) {
        Intrinsics.f(scope, "$this$factory");
        Intrinsics.f(it, "it");

        // No qualifier is passed, so this resolves the g0_2 registered without one, the
        // restcountries.com instance, not the currency one.
        return NetworkModule.createCountriesApi(
                (g0_2) scope.g(Reflection.b(g0_2.class), null, null)
        );
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((pc.a_2) scope, (mc.a_2) parameters);
    }
}
