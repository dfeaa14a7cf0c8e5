package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract  class ViewBindingFragment<VB extends ViewBinding> extends AdFragment {
    private VB binding;
    public abstract VB inflateBinding();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each onCreateView call inflates a fresh binding and replaces the previous one.
        binding= inflateBinding();
        return getBinding().getRoot();
    }

    /**
     * Only usable after onCreateView has stored a binding, which Intrinsics.checkNotNull checks before returning.
     */
    public final VB getBinding() {
        VB currentBinding=binding;
        Intrinsics.checkNotNull(currentBinding);
        return currentBinding;
    }
}
