/*
 * Defers the PreferenceStore lookup so that a Kotlin Lazy can run it on the first getValue instead
 * of when the owner is constructed.
 */
package e.sk.unitconverter.ui.fragments;

import android.content.ComponentCallbacks;

import app.units.PreferenceStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import org.koin.core.qualifier.Qualifier;

// Resolves the PreferenceStore from the Koin scope of the given component.
public final class PreferenceStoreProvider extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    public PreferenceStoreProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        // Arity zero matches Function0.
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        // Each call does a fresh scope lookup, so any caching comes from the Lazy that wraps this
        // object.
        return AndroidKoinScopeExtKt.getKoinScope(this.$this_inject).get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), this.$qualifier, this.$parameters);
    }
}
