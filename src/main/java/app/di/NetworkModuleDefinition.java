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
    public final void configure(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // Singletons are additionally registered for eager creation when the module asks for it.
        LoggingInterceptorFactory loggingInterceptorFactory = LoggingInterceptorFactory.INSTANCE;
        ScopeRegistry.Companion registryCompanion = ScopeRegistry.Companion;
        Qualifier interceptorScope = registryCompanion.getRootScopeQualifier();
        Kind singletonKind = Kind.Singleton;
        List interceptorSecondaryTypes = CollectionsKt.emptyList();
        BeanDefinition interceptorDefinition = new BeanDefinition(interceptorScope, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, loggingInterceptorFactory, singletonKind, interceptorSecondaryTypes);
        SingleInstanceFactory interceptorInstanceFactory = new SingleInstanceFactory(interceptorDefinition);
        module.indexPrimaryType(interceptorInstanceFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(interceptorInstanceFactory);
        }
        new Pair(module, interceptorInstanceFactory);

        OkHttpClientFactory okHttpClientFactory = OkHttpClientFactory.INSTANCE;
        Qualifier clientScope = registryCompanion.getRootScopeQualifier();
        // OkHttpClient uses the Factory kind, so each Retrofit singleton that resolves it builds its
        // own client around the shared interceptor.
        Kind factoryKind = Kind.Factory;
        List clientSecondaryTypes = CollectionsKt.emptyList();
        BeanDefinition clientDefinition = new BeanDefinition(clientScope, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, okHttpClientFactory, factoryKind, clientSecondaryTypes);
        FactoryInstanceFactory clientInstanceFactory = new FactoryInstanceFactory(clientDefinition);
        module.indexPrimaryType(clientInstanceFactory);
        new Pair(module, clientInstanceFactory);

        CountriesRetrofitFactory countriesRetrofitFactory = CountriesRetrofitFactory.INSTANCE;
        Qualifier countriesRetrofitScope = registryCompanion.getRootScopeQualifier();
        List countriesRetrofitSecondaryTypes = CollectionsKt.emptyList();
        // Third argument null: this is the Retrofit an unqualified lookup gets, which
        // CountriesApiFactory relies on.
        BeanDefinition countriesRetrofitDefinition = new BeanDefinition(countriesRetrofitScope, Reflection.getOrCreateKotlinClass(Retrofit.class), null, countriesRetrofitFactory, singletonKind, countriesRetrofitSecondaryTypes);
        SingleInstanceFactory countriesRetrofitInstanceFactory = new SingleInstanceFactory(countriesRetrofitDefinition);
        module.indexPrimaryType(countriesRetrofitInstanceFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(countriesRetrofitInstanceFactory);
        }
        new Pair(module, countriesRetrofitInstanceFactory);

        // Both Retrofit entries share one class, so only this string tells them apart;
        // CurrencyApiFactory looks it up by the same text.
        Qualifier currencyQualifier = QualifierKt.named("retrofit_obj_currency");
        CurrencyRetrofitFactory currencyRetrofitFactory = CurrencyRetrofitFactory.INSTANCE;
        Qualifier currencyRetrofitScope = registryCompanion.getRootScopeQualifier();
        List currencyRetrofitSecondaryTypes = CollectionsKt.emptyList();
        // currencyQualifier sits in the third position, where the countries entry has null; the
        // first position gets the same value as every other entry.
        BeanDefinition currencyRetrofitDefinition = new BeanDefinition(currencyRetrofitScope, Reflection.getOrCreateKotlinClass(Retrofit.class), currencyQualifier, currencyRetrofitFactory, singletonKind, currencyRetrofitSecondaryTypes);
        SingleInstanceFactory currencyRetrofitInstanceFactory = new SingleInstanceFactory(currencyRetrofitDefinition);
        module.indexPrimaryType(currencyRetrofitInstanceFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(currencyRetrofitInstanceFactory);
        }
        new Pair(module, currencyRetrofitInstanceFactory);

        CountriesApiFactory countriesApiFactory = CountriesApiFactory.INSTANCE;
        Qualifier countriesApiScope = registryCompanion.getRootScopeQualifier();
        List countriesApiSecondaryTypes = CollectionsKt.emptyList();
        BeanDefinition countriesApiDefinition = new BeanDefinition(countriesApiScope, Reflection.getOrCreateKotlinClass(CountriesApi.class), null, countriesApiFactory, factoryKind, countriesApiSecondaryTypes);
        FactoryInstanceFactory countriesApiInstanceFactory = new FactoryInstanceFactory(countriesApiDefinition);
        module.indexPrimaryType(countriesApiInstanceFactory);
        new Pair(module, countriesApiInstanceFactory);

        CurrencyApiFactory currencyApiFactory = CurrencyApiFactory.INSTANCE;
        Qualifier currencyApiScope = registryCompanion.getRootScopeQualifier();
        List currencyApiSecondaryTypes = CollectionsKt.emptyList();
        // Null in the third position even though its factory resolves the qualified Retrofit; that
        // qualifier applies to the dependency, not to this entry.
        BeanDefinition currencyApiDefinition = new BeanDefinition(currencyApiScope, Reflection.getOrCreateKotlinClass(CurrencyApi.class), null, currencyApiFactory, factoryKind, currencyApiSecondaryTypes);
        FactoryInstanceFactory currencyApiInstanceFactory = new FactoryInstanceFactory(currencyApiDefinition);
        module.indexPrimaryType(currencyApiInstanceFactory);
        new Pair(module, currencyApiInstanceFactory);
    }

    @Override
    public Object invoke(Object module) {
        this.configure((Module) module);
        return Unit.INSTANCE;
    }
}
