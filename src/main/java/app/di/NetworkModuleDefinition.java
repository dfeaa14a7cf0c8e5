package app.di;

import app.api.CountriesApi;
import app.api.CurrencyApi;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.registry.ScopeRegistry;

import kotlin.Pair;
import kotlin.Unit;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class NetworkModuleDefinition extends Lambda implements Function1 {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    NetworkModuleDefinition() {
        super(1);
    }

    /**
     * Registers six entries: the interceptor and both Retrofit instances under the Singleton kind,
     * OkHttpClient and both APIs under the Factory kind.
     */
    public final void configure(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");

        // Singletons are additionally registered for eager creation when the module asks for it.
        LoggingInterceptorFactory loggingInterceptorFactory = LoggingInterceptorFactory.INSTANCE;
        ScopeRegistry.Companion registryCompanion = ScopeRegistry.Companion;
        Qualifier qualifier = registryCompanion.getRootScopeQualifier();
        Kind singletonKind = Kind.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, loggingInterceptorFactory, singletonKind, secondaryTypes);
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(definition);
        $this$module.indexPrimaryType(instanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(instanceFactory);
        }
        new Pair($this$module, instanceFactory);

        OkHttpClientFactory okHttpClientFactory = OkHttpClientFactory.INSTANCE;
        Qualifier qualifier2 = registryCompanion.getRootScopeQualifier();
        // OkHttpClient uses the Factory kind, so each Retrofit singleton that resolves it builds its
        // own client around the shared interceptor.
        Kind factoryKind = Kind.Factory;
        List secondaryTypes2 = CollectionsKt.emptyList();
        BeanDefinition definition2 = new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, okHttpClientFactory, factoryKind, secondaryTypes2);
        FactoryInstanceFactory instanceFactory2 = new FactoryInstanceFactory(definition2);
        $this$module.indexPrimaryType(instanceFactory2);
        new Pair($this$module, instanceFactory2);

        CountriesRetrofitFactory countriesRetrofitFactory = CountriesRetrofitFactory.INSTANCE;
        Qualifier qualifier3 = registryCompanion.getRootScopeQualifier();
        List secondaryTypes3 = CollectionsKt.emptyList();
        // Third argument null: this is the Retrofit an unqualified lookup gets, which
        // CountriesApiFactory relies on.
        BeanDefinition definition3 = new BeanDefinition(qualifier3, Reflection.getOrCreateKotlinClass(Retrofit.class), null, countriesRetrofitFactory, singletonKind, secondaryTypes3);
        SingleInstanceFactory instanceFactory3 = new SingleInstanceFactory(definition3);
        $this$module.indexPrimaryType(instanceFactory3);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(instanceFactory3);
        }
        new Pair($this$module, instanceFactory3);

        // Both Retrofit entries share one class, so only this string tells them apart;
        // CurrencyApiFactory looks it up by the same text.
        Qualifier qualifier4 = QualifierKt.named("retrofit_obj_currency");
        CurrencyRetrofitFactory currencyRetrofitFactory = CurrencyRetrofitFactory.INSTANCE;
        Qualifier qualifier5 = registryCompanion.getRootScopeQualifier();
        List secondaryTypes4 = CollectionsKt.emptyList();
        // qualifier4 sits in the third position, where the countries entry has null; the first
        // position gets the same value as every other entry.
        BeanDefinition definition4 = new BeanDefinition(qualifier5, Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier4, currencyRetrofitFactory, singletonKind, secondaryTypes4);
        SingleInstanceFactory instanceFactory4 = new SingleInstanceFactory(definition4);
        $this$module.indexPrimaryType(instanceFactory4);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(instanceFactory4);
        }
        new Pair($this$module, instanceFactory4);

        CountriesApiFactory countriesApiFactory = CountriesApiFactory.INSTANCE;
        Qualifier qualifier6 = registryCompanion.getRootScopeQualifier();
        List secondaryTypes5 = CollectionsKt.emptyList();
        BeanDefinition definition5 = new BeanDefinition(qualifier6, Reflection.getOrCreateKotlinClass(CountriesApi.class), null, countriesApiFactory, factoryKind, secondaryTypes5);
        FactoryInstanceFactory instanceFactory5 = new FactoryInstanceFactory(definition5);
        $this$module.indexPrimaryType(instanceFactory5);
        new Pair($this$module, instanceFactory5);

        CurrencyApiFactory currencyApiFactory = CurrencyApiFactory.INSTANCE;
        Qualifier qualifier7 = registryCompanion.getRootScopeQualifier();
        List secondaryTypes6 = CollectionsKt.emptyList();
        // Null in the third position even though its factory resolves the qualified Retrofit; that
        // qualifier applies to the dependency, not to this entry.
        BeanDefinition definition6 = new BeanDefinition(qualifier7, Reflection.getOrCreateKotlinClass(CurrencyApi.class), null, currencyApiFactory, factoryKind, secondaryTypes6);
        FactoryInstanceFactory instanceFactory6 = new FactoryInstanceFactory(definition6);
        $this$module.indexPrimaryType(instanceFactory6);
        new Pair($this$module, instanceFactory6);
    }

    @Override
    public Object invoke(Object module) {
        this.configure((Module) module);
        return Unit.INSTANCE;
    }
}
