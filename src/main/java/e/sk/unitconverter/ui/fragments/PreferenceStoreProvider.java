package e.sk.unitconverter.ui.fragments;

import android.content.ComponentCallbacks;

import app.units.PreferenceStore;

import functions.Function0;

import internal.Lambda;
import internal.Reflection;

import koin.ComponentCallbacksExtKt;

import qualifier.Qualifier;

// Resolves the PreferenceStore from the Koin scope of the given component.
public final class PreferenceStoreProvider extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    /**
     * The dashboard passes null for both the qualifier and the parameters.
     */
    public PreferenceStoreProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        Qualifier qualifier = this.$qualifier;
        Function0 function0 = this.$parameters;
        return ComponentCallbacksExtKt.a(componentCallbacks).g(Reflection.b(PreferenceStore.class), qualifier, function0);
    }
}
