/*
 * Fills a Koin module with one entry: PageViewModel, built by ViewModelFactory. Koin calls invoke
 * with the module being defined; invoke delegates to configure and returns Unit.
 */
package app.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.List;

import app.pages.PageViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ViewModelModuleDefinition extends Lambda implements Function1 {
    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

    ViewModelModuleDefinition() {
        super(1);
    }

    public final void configure(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        ViewModelFactory viewModelFactory = ViewModelFactory.INSTANCE;
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // The Factory kind caches no instance, so every lookup runs ViewModelFactory and yields a
        // new PageViewModel.
        Kind factoryKind = Kind.Factory;
        List secondaryTypes = CollectionsKt.emptyList();
        // The null third argument leaves the entry unqualified, so a plain lookup by
        // PageViewModel's class finds it.
        BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PageViewModel.class), null, viewModelFactory, factoryKind, secondaryTypes);
        FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(definition);
        // Indexing under the primary type is what makes the entry resolvable; the Pair built
        // afterwards is discarded.
        module.indexPrimaryType(instanceFactory);
        new Pair(module, instanceFactory);
    }

    @Override
    public Object invoke(Object module) {
        this.configure((Module) module);
        return Unit.INSTANCE;
    }
}
