package app.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity base for ViewBinding. Implement [inflateBinding] to provide the binding whose root view is shown.
 */
public abstract class BindingActivity<VB extends ViewBinding> extends BaseActivity {
    public VB binding;
    public abstract VB inflateBinding();


    public final VB getBinding() {
        VB b = binding;
        if (b != null) return b;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(VB viewBinding) {
        Intrinsics.checkNotNullParameter(viewBinding, "<set-?>");
        binding = viewBinding;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation runs after super.onCreate and before getBinding, because reading binding while
        // it is unset reaches the throwUninitializedPropertyAccessException call instead of returning a binding.
        setBinding(inflateBinding());
        setContentView(getBinding().getRoot());
    }
}
