package app.di;

import app.pages.PageViewModel;

import va.Function2;

import wa.Intrinsics;
import wa.Lambda;

final class ViewModelFactory extends Lambda implements Function2 {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    ViewModelFactory() {
        super(2);
    }

    public final PageViewModel create(pc.a_2 viewModel, mc.a_2 it) {
        Intrinsics.f(viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");

        // Uses nothing from the scope or parameters, so this view model gets no dependencies
        // injected from this module.
        return new PageViewModel(null, 1, null);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((pc.a_2) scope, (mc.a_2) parameters);
    }
}
