package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import o1.ViewBinding;

import wa.Intrinsics;

public abstract  class ViewBindingFragment<VB extends ViewBinding> extends AdFragment {
    private ViewBinding binding;
    public abstract ViewBinding inflateBinding();

    @Override
    public View Z0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f(inflater, "inflater");
        // Each Z0 call inflates a fresh binding and replaces the previous one.
        binding= inflateBinding();
        return getBinding().b();
    }

    /**
     * Only usable after Z0 has stored a binding, which Intrinsics.c checks before returning.
     */
    public final ViewBinding getBinding() {
        ViewBinding viewBinding1=binding;
        Intrinsics.c(viewBinding1);
        return viewBinding1;
    }
}
