/*
 * Wraps the converter layout, whose root is a LinearLayout, and holds direct references to its
 * required child views so callers skip repeated lookups. Both inflate overloads end in bind, which
 * looks up each view by resource id in a fixed order and either builds the binding or throws
 * naming the first id it could not find. The two header includes become their own bindings through
 * FrameBinding2.bind and ToolbarTitleBinding.bind, so their inner views are reached through those
 * nested objects. All fields are final and set once in the private constructor, so an instance
 * stays tied to the one view tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import e.sk.unitconverter.ui.custom.ring.RingSizer;
import app.resources.Layout;
import app.resources.ResourceIds;

public final class ConverterBinding2 implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the first header include rather than the raw view, so its inner
   * views are already resolved when this object exists.
   */
  @NonNull
  public final FrameBinding2 includeLayoutHeader2;

  /**
   * Nested binding for the titled toolbar include; its toolbarTitle and textViewTitle fields point
   * at the same text view.
   */
  @NonNull
  public final ToolbarTitleBinding includeLayoutHeaderWithTitle;

  @NonNull
  public final RingSizer measureRingSize;

  /**
   * Found under ResourceIds.converterRecycler, not an id named after the field, so renaming that
   * layout id means editing bind, not this field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Slider sliderRuler;

  @NonNull
  public final AppCompatTextView textViewValue;

  @NonNull
  public final AppCompatTextView textViewValueHint;

  @NonNull
  public final AppCompatTextView textViewValueHint1;

  @NonNull
  public final AppCompatTextView textViewValueHint2;

  @NonNull
  public final AppCompatTextView textViewValueHint3;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null by the
   * time it is stored.
   */
  private ConverterBinding2(@NonNull final LinearLayout rootView,
      @NonNull final FrameBinding2 includeLayoutHeader2,
      @NonNull final ToolbarTitleBinding includeLayoutHeaderWithTitle,
      @NonNull final RingSizer measureRingSize, @NonNull final RecyclerView recyclerView,
      @NonNull final Slider sliderRuler, @NonNull final AppCompatTextView textViewValue,
      @NonNull final AppCompatTextView textViewValueHint,
      @NonNull final AppCompatTextView textViewValueHint1,
      @NonNull final AppCompatTextView textViewValueHint2,
      @NonNull final AppCompatTextView textViewValueHint3) {
    this.rootView = rootView;
    this.includeLayoutHeader2 = includeLayoutHeader2;
    this.includeLayoutHeaderWithTitle = includeLayoutHeaderWithTitle;
    this.measureRingSize = measureRingSize;
    this.recyclerView = recyclerView;
    this.sliderRuler = sliderRuler;
    this.textViewValue = textViewValue;
    this.textViewValueHint = textViewValueHint;
    this.textViewValueHint1 = textViewValueHint1;
    this.textViewValueHint2 = textViewValueHint2;
    this.textViewValueHint3 = textViewValueHint3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout params from the XML
   * have no container to be resolved against.
   */
  @NonNull
  public static ConverterBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return ConverterBinding2.inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ConverterBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passes parent only so layout params can be generated and attaches by hand below; inflating
    // with attach true would return the parent instead of the new root, which bind needs.
    final View root = inflater.inflate(Layout.converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return ConverterBinding2.bind(root);
  }

  @NonNull
  public static ConverterBinding2 bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress; when a check fails it still names the missing view,
    // and the error message after the block reads it.
    int id;
    // Each failed check breaks out of this labeled block and skips the return, so control falls
    // through to the throw; only the first missing view in this order is reported.
    missingId: {
      id = ResourceIds.includeLayoutHeader2;
      final View includeLayoutHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutHeader2 == null) {
        break missingId;
      }
      // The include's root is bound as soon as it is found, so any failure inside that nested bind
      // surfaces before the remaining ids here are checked.
      final FrameBinding2 binding_includeLayoutHeader2 = FrameBinding2.bind(includeLayoutHeader2);

      id = ResourceIds.includeLayoutHeaderWithTitle;
      final View includeLayoutHeaderWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutHeaderWithTitle == null) {
        break missingId;
      }
      // ToolbarTitleBinding.bind casts the include root to Toolbar and throws if its title view is
      // missing.
      final ToolbarTitleBinding binding_includeLayoutHeaderWithTitle = ToolbarTitleBinding.bind(includeLayoutHeaderWithTitle);

      id = ResourceIds.measureRingSize;
      // findChildViewById is generic, so the result is typed as RingSizer without an explicit
      // cast; a view of another type under this id fails with ClassCastException at this
      // assignment, not with the missing-id error.
      final RingSizer measureRingSize = ViewBindings.findChildViewById(rootView, id);
      if (measureRingSize == null) {
        break missingId;
      }

      id = ResourceIds.converterRecycler;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.sliderRuler;
      final Slider sliderRuler = ViewBindings.findChildViewById(rootView, id);
      if (sliderRuler == null) {
        break missingId;
      }

      id = ResourceIds.textViewValue;
      final AppCompatTextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      id = ResourceIds.textViewValueHint;
      final AppCompatTextView textViewValueHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueHint == null) {
        break missingId;
      }

      id = ResourceIds.textViewValueHint1;
      final AppCompatTextView textViewValueHint1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueHint1 == null) {
        break missingId;
      }

      id = ResourceIds.textViewValueHint2;
      final AppCompatTextView textViewValueHint2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueHint2 == null) {
        break missingId;
      }

      id = ResourceIds.textViewValueHint3;
      final AppCompatTextView textViewValueHint3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueHint3 == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException here, after all lookups have passed.
      return new ConverterBinding2((LinearLayout) rootView, binding_includeLayoutHeader2,
          binding_includeLayoutHeaderWithTitle, measureRingSize, recyclerView, sliderRuler,
          textViewValue, textViewValueHint, textViewValueHint1, textViewValueHint2,
          textViewValueHint3);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message reads as
    // a layout id; for example a missing slider reports the name behind ResourceIds.sliderRuler.
    final String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so the @NonNull return of bind always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
