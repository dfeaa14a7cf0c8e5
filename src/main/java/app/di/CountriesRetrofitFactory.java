package app.di;

import okhttp3.OkHttpClient;

import uc.g0_2;

import va.Function2;

import wa.Intrinsics;
import wa.Lambda;
import wa.Reflection;

final class CountriesRetrofitFactory extends Lambda implements Function2 {
    public static final CountriesRetrofitFactory INSTANCE = new CountriesRetrofitFactory();

    CountriesRetrofitFactory() {
        super(2);
    }

    public final g0_2 create(pc.a_2 scope, mc.a_2 it) {
        Intrinsics.f(scope, "$this$single");
        Intrinsics.f(it, "it");

        // Runs when this singleton is first needed; OkHttpClient is a Factory entry, so this g0_2
        // gets its own client.
        return NetworkModule.createCountriesRetrofit(
                (OkHttpClient) scope.g(Reflection.b(OkHttpClient.class), null, null)
        );
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((pc.a_2) scope, (mc.a_2) parameters);
    }
}
