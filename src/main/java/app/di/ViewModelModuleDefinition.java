package app.di;

import hc.d_2;

import ia.Pair;
import ia.Unit;

import java.util.List;

import app.pages.PageViewModel;

import va.Function1;

import wa.Intrinsics;
import wa.Lambda;
import wa.Reflection;

final class ViewModelModuleDefinition extends Lambda implements Function1 {
    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

    ViewModelModuleDefinition() {
        super(1);
    }

    /**
     * Registers only PageViewModel, under the Factory kind and with null in the third position; no
     * other view model type has an entry here.
     */
    public final void configure(lc.a_2 $this$module) {
        Intrinsics.f($this$module, "$this$module");

        ViewModelFactory viewModelFactory = ViewModelFactory.INSTANCE;
        nc.c_2 qualifier = oc.c_2.e.a();
        d_2 factoryKind = d_2.Factory;
        List secondaryTypes = ja.n_2.i();
        hc.a_2 definition = new hc.a_2(qualifier, Reflection.b(PageViewModel.class), null, viewModelFactory, factoryKind, secondaryTypes);
        jc.a_2 instanceFactory = new jc.a_2(definition);
        $this$module.f(instanceFactory);
        new Pair($this$module, instanceFactory);
    }

    @Override
    public Object invoke(Object module) {
        this.configure((lc.a_2) module);
        return Unit.a;
    }
}
