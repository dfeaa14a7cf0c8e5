package app.di;

import app.api.CountriesApi;
import app.api.CurrencyApi;

import hc.d_2;

import ia.Pair;
import ia.Unit;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import uc.g0_2;

import va.Function1;

import wa.Intrinsics;
import wa.Lambda;
import wa.Reflection;

final class NetworkModuleDefinition extends Lambda implements Function1 {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    NetworkModuleDefinition() {
        super(1);
    }

    /**
     * Registers six entries: the interceptor and both g0_2 instances under the Singleton kind,
     * OkHttpClient and both APIs under the Factory kind.
     */
    public final void configure(lc.a_2 $this$module) {
        Intrinsics.f($this$module, "$this$module");

        // Singletons are additionally registered for eager creation when the module asks for it.
        LoggingInterceptorFactory loggingInterceptorFactory = LoggingInterceptorFactory.INSTANCE;
        oc.c_2.a_2 registryCompanion = oc.c_2.e;
        nc.c_2 qualifier = registryCompanion.a();
        d_2 singletonKind = d_2.Singleton;
        List secondaryTypes = ja.n_2.i();
        hc.a_2 definition = new hc.a_2(qualifier, Reflection.b(HttpLoggingInterceptor.class), null, loggingInterceptorFactory, singletonKind, secondaryTypes);
        jc.d_2 instanceFactory = new jc.d_2(definition);
        $this$module.f(instanceFactory);
        if ($this$module.e()) {
            $this$module.g(instanceFactory);
        }
        new Pair($this$module, instanceFactory);

        OkHttpClientFactory okHttpClientFactory = OkHttpClientFactory.INSTANCE;
        nc.c_2 qualifier2 = registryCompanion.a();
        // OkHttpClient uses the Factory kind, so each g0_2 singleton that resolves it builds its
        // own client around the shared interceptor.
        d_2 factoryKind = d_2.Factory;
        List secondaryTypes2 = ja.n_2.i();
        hc.a_2 definition2 = new hc.a_2(qualifier2, Reflection.b(OkHttpClient.class), null, okHttpClientFactory, factoryKind, secondaryTypes2);
        jc.a_2 instanceFactory2 = new jc.a_2(definition2);
        $this$module.f(instanceFactory2);
        new Pair($this$module, instanceFactory2);

        CountriesRetrofitFactory countriesRetrofitFactory = CountriesRetrofitFactory.INSTANCE;
        nc.c_2 qualifier3 = registryCompanion.a();
        List secondaryTypes3 = ja.n_2.i();
        // Third argument null: this is the g0_2 an unqualified lookup gets, which
        // CountriesApiFactory relies on.
        hc.a_2 definition3 = new hc.a_2(qualifier3, Reflection.b(g0_2.class), null, countriesRetrofitFactory, singletonKind, secondaryTypes3);
        jc.d_2 instanceFactory3 = new jc.d_2(definition3);
        $this$module.f(instanceFactory3);
        if ($this$module.e()) {
            $this$module.g(instanceFactory3);
        }
        new Pair($this$module, instanceFactory3);

        // Both g0_2 entries share one class, so only this string tells them apart;
        // CurrencyApiFactory looks it up by the same text.
        nc.c_2 qualifier4 = nc.b_2.b("retrofit_obj_currency");
        CurrencyRetrofitFactory currencyRetrofitFactory = CurrencyRetrofitFactory.INSTANCE;
        nc.c_2 qualifier5 = registryCompanion.a();
        List secondaryTypes4 = ja.n_2.i();
        // qualifier4 sits in the third position, where the countries entry has null; the first
        // position gets the same value as every other entry.
        hc.a_2 definition4 = new hc.a_2(qualifier5, Reflection.b(g0_2.class), qualifier4, currencyRetrofitFactory, singletonKind, secondaryTypes4);
        jc.d_2 instanceFactory4 = new jc.d_2(definition4);
        $this$module.f(instanceFactory4);
        if ($this$module.e()) {
            $this$module.g(instanceFactory4);
        }
        new Pair($this$module, instanceFactory4);

        CountriesApiFactory countriesApiFactory = CountriesApiFactory.INSTANCE;
        nc.c_2 qualifier6 = registryCompanion.a();
        List secondaryTypes5 = ja.n_2.i();
        hc.a_2 definition5 = new hc.a_2(qualifier6, Reflection.b(CountriesApi.class), null, countriesApiFactory, factoryKind, secondaryTypes5);
        jc.a_2 instanceFactory5 = new jc.a_2(definition5);
        $this$module.f(instanceFactory5);
        new Pair($this$module, instanceFactory5);

        CurrencyApiFactory currencyApiFactory = CurrencyApiFactory.INSTANCE;
        nc.c_2 qualifier7 = registryCompanion.a();
        List secondaryTypes6 = ja.n_2.i();
        // Null in the third position even though its factory resolves the qualified g0_2; that
        // qualifier applies to the dependency, not to this entry.
        hc.a_2 definition6 = new hc.a_2(qualifier7, Reflection.b(CurrencyApi.class), null, currencyApiFactory, factoryKind, secondaryTypes6);
        jc.a_2 instanceFactory6 = new jc.a_2(definition6);
        $this$module.f(instanceFactory6);
        new Pair($this$module, instanceFactory6);
    }

    @Override
    public Object invoke(Object module) {
        this.configure((lc.a_2) module);
        return Unit.a;
    }
}
