/*
 * Binds the form layout: four Material buttons, two text fields, header and footer includes, five
 * image views and a title, fourteen views in all below a LinearLayout root. inflate builds the
 * layout from Layout.form and passes the root to bind. bind checks each id in the order the fields
 * are declared and stops at the first that finds nothing, throwing a NullPointerException that
 * names that id. Header and footer are found as plain views and wrapped at once by
 * FrameBinding2.bind and ToolbarTitleBinding.bind, so the outer binding holds their bindings
 * rather than the raw views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import app.resources.Layout;
import app.resources.ResourceIds;

public final class FormBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final TextInputEditText firstField;

  @NonNull
  public final TextInputEditText secondField;

  /**
   * Header include bound through FrameBinding2; the same headerLayout id is also looked up by
   * FabMenuBinding, SixTablesBinding and TableHeaderBinding.
   */
  @NonNull
  public final FrameBinding2 headerLayout;

  @NonNull
  public final ToolbarTitleBinding footerLayout;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatTextView titleView;

  private FormBinding2(@NonNull LinearLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
      @NonNull MaterialButton fourthButton, @NonNull TextInputEditText firstField,
      @NonNull TextInputEditText secondField, @NonNull FrameBinding2 headerLayout,
      @NonNull ToolbarTitleBinding footerLayout, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull AppCompatImageView iconFour, @NonNull AppCompatImageView iconFive,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.firstField = firstField;
    this.secondField = secondField;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view stands alone and the caller adds getRoot()
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; parent, if any, only supplies layout params,
    // and the addView below attaches the root when asked.
    View root = inflater.inflate(Layout.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing: with no
      // buttons at all, the message names formFirstButton.
      id = ResourceIds.formFirstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.formSecondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.formThirdButton;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ResourceIds.formFourthButton;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ResourceIds.formFirstField;
      TextInputEditText firstField = ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = ResourceIds.formSecondField;
      TextInputEditText secondField = ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      id = ResourceIds.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // FrameBinding2.bind casts to FrameLayout, so a header of another type fails here with
      // ClassCastException instead of a missing-view message.
      FrameBinding2 binding_headerLayout = FrameBinding2.bind(headerLayout);

      id = ResourceIds.footerLayout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // The footer binding is created as soon as its view is found, before any of the five icons
      // is checked.
      ToolbarTitleBinding binding_footerLayout = ToolbarTitleBinding.bind(footerLayout);

      id = ResourceIds.formIconOne;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = ResourceIds.formIconTwo;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = ResourceIds.formIconThree;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = ResourceIds.formIconFour;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = ResourceIds.formIconFive;
      AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = ResourceIds.formTitle;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the last step, so a root of another type throws
      // ClassCastException even though all fourteen views were found.
      return new FormBinding2((LinearLayout) rootView, firstButton, secondButton, thirdButton,
          fourthButton, firstField, secondField, binding_headerLayout, binding_footerLayout,
          iconOne, iconTwo, iconThree, iconFour, iconFive, titleView);
    }
    // id holds the value set just before the failed lookup; for example, with everything present
    // up to iconThree, it is formIconThree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
