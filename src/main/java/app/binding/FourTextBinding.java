/*
 * Binds a layout with four text views, reachable as valueOne to valueFour. inflate inflates
 * Layout.fourText and hands the root to bind, which resolves the four ids in order and throws
 * missing's NullPointerException at the first absent one. The root is then cast to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

/**
 * Binding for a layout holding four text views.
 */
public final class FourTextBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final AppCompatTextView valueOne;
    @NonNull public final AppCompatTextView valueTwo;
    @NonNull public final AppCompatTextView valueThree;
    @NonNull public final AppCompatTextView valueFour;

    private FourTextBinding(@NonNull LinearLayout rootView,
                            @NonNull AppCompatTextView valueOne,
                            @NonNull AppCompatTextView valueTwo,
                            @NonNull AppCompatTextView valueThree,
                            @NonNull AppCompatTextView valueFour) {
        this.rootView = rootView;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
    }

    /**
     * Returns the root as a LinearLayout rather than a plain View.
     */
    @Override public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static FourTextBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable android.view.ViewGroup parent,
                                          boolean attachToParent) {
        // attachToRoot stays false so that the inflated view itself is returned for bind. The
        // parent still supplies layout params.
        View root = inflater.inflate(Layout.fourText, parent, false);
        // If attachToParent is true, parent has to be non-null, because addView is called on it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FourTextBinding bind(@NonNull View rootView) {
        // c0 to c3 map to valueOne to valueFour through the constructor. Only the first absent id
        // is reported.
        AppCompatTextView c0 = ViewBindings.findChildViewById(rootView, ResourceIds.fourTextValueOne);
        if (c0 == null) throw missing(ResourceIds.fourTextValueOne, rootView);
        AppCompatTextView c1 = ViewBindings.findChildViewById(rootView, ResourceIds.fourTextValueTwo);
        if (c1 == null) throw missing(ResourceIds.fourTextValueTwo, rootView);
        AppCompatTextView c2 = ViewBindings.findChildViewById(rootView, ResourceIds.fourTextValueThree);
        if (c2 == null) throw missing(ResourceIds.fourTextValueThree, rootView);
        AppCompatTextView c3 = ViewBindings.findChildViewById(rootView, ResourceIds.fourTextValueFour);
        if (c3 == null) throw missing(ResourceIds.fourTextValueFour, rootView);
        return new FourTextBinding((LinearLayout) rootView,
            c0, c1, c2, c3);
    }

    /**
     * Returned rather than thrown, so each check reads throw missing(...). The message includes
     * the id's full resource name.
     */
    private static NullPointerException missing(int id, View root) {
        return new NullPointerException(
            "Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
