package app.di;

import app.api.CurrencyApi;

import uc.g0_2;

import va.Function2;

import wa.Intrinsics;
import wa.Lambda;
import wa.Reflection;

final class CurrencyApiFactory extends Lambda implements Function2 {
    public static final CurrencyApiFactory INSTANCE = new CurrencyApiFactory();


    CurrencyApiFactory() {
        super(2);
    }

    public final CurrencyApi create(pc.a_2 scope, mc.a_2 it) {
        Intrinsics.f(scope, "$this$factory");
        Intrinsics.f(it, "it");

        // Must match the string used for the currency g0_2 in NetworkModuleDefinition; any
        // difference makes this lookup miss that entry.
        nc.c_2 qualifier = nc.b_2.b("retrofit_obj_currency");

        return NetworkModule.createCurrencyApi(
                (g0_2) scope.g(Reflection.b(g0_2.class), qualifier, null)
        );
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((pc.a_2) scope, (mc.a_2) parameters);
    }
}
