package app.di;

import okhttp3.OkHttpClient;

import uc.g0_2;

import va.Function2;

import wa.Intrinsics;
import wa.Lambda;
import wa.Reflection;

final class CurrencyRetrofitFactory extends Lambda implements Function2 {
    public static final CurrencyRetrofitFactory INSTANCE = new CurrencyRetrofitFactory();

    CurrencyRetrofitFactory() {
        super(2);
    }

    public final g0_2 create(pc.a_2 scope, mc.a_2 it) {
        Intrinsics.f(scope, "$this$single");
        Intrinsics.f(it, "it");

        // The qualifier for this result is attached in NetworkModuleDefinition, not here; the
        // OkHttpClient resolved is not shared with the countries g0_2.
        return NetworkModule.createCurrencyRetrofit(
                (OkHttpClient) scope.g(Reflection.b(OkHttpClient.class), null, null)
        );
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((pc.a_2) scope, (mc.a_2) parameters);
    }
}
