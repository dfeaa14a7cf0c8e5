/*
 * Binds the flip-view layout. inflate builds Layout.flipView and passes its root to bind, which
 * looks up four FrameLayout panels, each followed by its AlignedTextView label, plus a plain
 * divider View looked up after the second pair. All nine lookups must succeed before the binding
 * is built; the first absent id, in that order, is thrown as a NullPointerException naming the
 * resource. The root must be a FrameLayout for the final cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;
import e.sk.unitconverter.ui.custom.flipview.AlignedTextView;

public final class FlipViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout panel1;

  @NonNull
  public final AlignedTextView label1;

  @NonNull
  public final FrameLayout panel2;

  @NonNull
  public final AlignedTextView label2;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout panel3;

  @NonNull
  public final AlignedTextView label3;

  @NonNull
  public final FrameLayout panel4;

  @NonNull
  public final AlignedTextView label4;

  private FlipViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout panel1,
      @NonNull AlignedTextView label1, @NonNull FrameLayout panel2,
      @NonNull AlignedTextView label2, @NonNull View divider, @NonNull FrameLayout panel3,
      @NonNull AlignedTextView label3, @NonNull FrameLayout panel4,
      @NonNull AlignedTextView label4) {
    this.rootView = rootView;
    this.panel1 = panel1;
    this.label1 = label1;
    this.panel2 = panel2;
    this.label2 = label2;
    this.divider = divider;
    this.panel3 = panel3;
    this.label3 = label3;
    this.panel4 = panel4;
    this.label4 = label4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root rather than parent, while
    // still taking layout params from a non-null parent; the manual addView then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(Layout.flipView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup. With panel2 absent, panel1 and label1 are found
    // first, and the message names the flipPanel2 resource.
    missingId: {
      id = ResourceIds.flipPanel1;
      FrameLayout panel1 = ViewBindings.findChildViewById(rootView, id);
      if (panel1 == null) {
        break missingId;
      }

      id = ResourceIds.flipLabel1;
      AlignedTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ResourceIds.flipPanel2;
      FrameLayout panel2 = ViewBindings.findChildViewById(rootView, id);
      if (panel2 == null) {
        break missingId;
      }

      id = ResourceIds.flipLabel2;
      AlignedTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ResourceIds.flipDivider;
      // Typed as View, so any view class with this id is accepted, unlike the typed lookups, where
      // a mismatched class fails with ClassCastException on assignment.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.flipPanel3;
      FrameLayout panel3 = ViewBindings.findChildViewById(rootView, id);
      if (panel3 == null) {
        break missingId;
      }

      id = ResourceIds.flipLabel3;
      AlignedTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ResourceIds.flipPanel4;
      FrameLayout panel4 = ViewBindings.findChildViewById(rootView, id);
      if (panel4 == null) {
        break missingId;
      }

      id = ResourceIds.flipLabel4;
      AlignedTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the arguments follow the constructor's panel,
      // label and divider order.
      return new FlipViewBinding((FrameLayout) rootView, panel1, label1, panel2, label2, divider,
          panel3, label3, panel4, label4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
