package app.base;

import android.os.Bundle;

import o1.ViewBinding;

import wa.Intrinsics;

/**
 * Activity base for ViewBinding. Implement [inflateBinding] to provide the binding whose root view is shown.
 */
public abstract class BindingActivity extends BaseActivity {
    public ViewBinding binding;
    public abstract ViewBinding inflateBinding();


    public final ViewBinding getBinding() {
        ViewBinding b = binding;
        if (b != null) return b;
        Intrinsics.t("binding");
        return null;
    }

    public final void setBinding(ViewBinding viewBinding) {
        Intrinsics.f(viewBinding, "<set-?>");
        binding = viewBinding;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation runs after super.onCreate and before getBinding, because reading binding while
        // it is unset reaches the Intrinsics.t call instead of returning a binding.
        setBinding(inflateBinding());
        setContentView(getBinding().b());
    }
}
