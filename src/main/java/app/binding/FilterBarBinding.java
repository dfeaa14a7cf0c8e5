/*
 * Binds the views of one filter-bar layout, whose root is a LinearLayout, to typed public fields.
 * Callers can then reach six dropdowns with their six TextInputLayouts, six image buttons, four
 * chips, a ChipGroup, a horizontal scroller, an icon, two texts and two nested bindings without
 * repeating id lookups. The inflate overloads build the layout from Layout.filterBar and pass its
 * root to bind. bind looks up each child by id in a fixed order, and either returns a fully
 * populated instance or throws on the first view that is absent. Every field is final and is
 * assigned only by the private constructor, so an instance never changes after bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Layout;
import app.resources.ResourceIds;

public final class FilterBarBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the incoming view to LinearLayout, so a layout
   * with any other root type fails there with ClassCastException and yields no binding.
   */
  private final LinearLayout rootView;

  public final MaterialAutoCompleteTextView firstDropdown;

  public final MaterialAutoCompleteTextView secondDropdown;

  public final MaterialAutoCompleteTextView thirdDropdown;

  public final MaterialAutoCompleteTextView fourthDropdown;

  public final MaterialAutoCompleteTextView fifthDropdown;

  public final MaterialAutoCompleteTextView sixthDropdown;

  public final HorizontalScrollView chipScroller;

  /**
   * Holds the binding of an included layout rather than a View, so its children are reached
   * through this object. It is created by FrameBinding2.bind on the view found under
   * ResourceIds.filterBarIncludedRow.
   */
  public final FrameBinding2 includedRow;

  /**
   * Also a nested binding, built by ToolbarTitleBinding.bind from the view with id
   * ResourceIds.filterBarIncludedDetail.
   */
  public final ToolbarTitleBinding includedDetail;

  public final AppCompatImageButton firstButton;

  public final AppCompatImageButton secondButton;

  public final AppCompatImageButton thirdButton;

  public final AppCompatImageButton fourthButton;

  public final AppCompatImageButton fifthButton;

  public final AppCompatImageButton sixthButton;

  public final AppCompatImageView icon;

  public final Chip firstChip;

  public final Chip secondChip;

  public final Chip thirdChip;

  public final Chip fourthChip;

  public final ChipGroup chipGroup;

  public final TextInputLayout firstLayout;

  public final TextInputLayout secondLayout;

  public final TextInputLayout thirdLayout;

  public final TextInputLayout fourthLayout;

  public final TextInputLayout fifthLayout;

  public final TextInputLayout sixthLayout;

  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The parameter order must match the single call in bind: many neighbouring parameters
   * share a type, so a swapped pair would still compile and bind the wrong view.
   */
  private FilterBarBinding(LinearLayout rootView,
      MaterialAutoCompleteTextView firstDropdown,
      MaterialAutoCompleteTextView secondDropdown,
      MaterialAutoCompleteTextView thirdDropdown,
      MaterialAutoCompleteTextView fourthDropdown,
      MaterialAutoCompleteTextView fifthDropdown,
      MaterialAutoCompleteTextView sixthDropdown, HorizontalScrollView chipScroller,
      FrameBinding2 includedRow, ToolbarTitleBinding includedDetail,
      AppCompatImageButton firstButton, AppCompatImageButton secondButton,
      AppCompatImageButton thirdButton, AppCompatImageButton fourthButton,
      AppCompatImageButton fifthButton, AppCompatImageButton sixthButton, AppCompatImageView icon,
      Chip firstChip, Chip secondChip, Chip thirdChip, Chip fourthChip, ChipGroup chipGroup,
      TextInputLayout firstLayout, TextInputLayout secondLayout, TextInputLayout thirdLayout,
      TextInputLayout fourthLayout, TextInputLayout fifthLayout, TextInputLayout sixthLayout,
      AppCompatTextView firstText, AppCompatTextView secondText) {
    this.rootView = rootView;
    this.firstDropdown = firstDropdown;
    this.secondDropdown = secondDropdown;
    this.thirdDropdown = thirdDropdown;
    this.fourthDropdown = fourthDropdown;
    this.fifthDropdown = fifthDropdown;
    this.sixthDropdown = sixthDropdown;
    this.chipScroller = chipScroller;
    this.includedRow = includedRow;
    this.includedDetail = includedDetail;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.icon = icon;
    this.firstChip = firstChip;
    this.secondChip = secondChip;
    this.thirdChip = thirdChip;
    this.fourthChip = fourthChip;
    this.chipGroup = chipGroup;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods on the
   * root without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself, so
   * every id below must sit under the root. Lookups run in the written order and stop at the first
   * null. For example, if both the second dropdown and the icon are absent, only the second
   * dropdown's id appears in the message. A found view of the wrong class fails its cast with
   * ClassCastException instead of giving the missing-id error.
   */
  public static FilterBarBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the shared error code after this block, with id still set to
    // the id that was not found. The block ends in an unconditional return, so the code after it
    // runs only on failure.
    missingId: {
      id = ResourceIds.filterBarFirstDropdown;
      MaterialAutoCompleteTextView firstDropdown =
          (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstDropdown == null) {
        break missingId;
      }

      id = ResourceIds.filterBarSecondDropdown;
      MaterialAutoCompleteTextView secondDropdown =
          (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondDropdown == null) {
        break missingId;
      }

      id = ResourceIds.filterBarThirdDropdown;
      MaterialAutoCompleteTextView thirdDropdown =
          (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdDropdown == null) {
        break missingId;
      }

      id = ResourceIds.filterBarFourthDropdown;
      MaterialAutoCompleteTextView fourthDropdown =
          (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthDropdown == null) {
        break missingId;
      }

      id = ResourceIds.filterBarFifthDropdown;
      MaterialAutoCompleteTextView fifthDropdown =
          (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthDropdown == null) {
        break missingId;
      }

      id = ResourceIds.filterBarSixthDropdown;
      MaterialAutoCompleteTextView sixthDropdown =
          (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthDropdown == null) {
        break missingId;
      }

      id = ResourceIds.filterBarChipScroller;
      HorizontalScrollView chipScroller = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (chipScroller == null) {
        break missingId;
      }

      // An included layout is fetched as a plain View because the included layout decides its root
      // type. This null check covers only the include itself, not the views inside it.
      id = ResourceIds.filterBarIncludedRow;
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      // Any exception from FrameBinding2.bind propagates out of this method at once, before the
      // remaining lookups run. It is not turned into the missing-id message below.
      FrameBinding2 binding_includedRow = FrameBinding2.bind(includedRow);

      id = ResourceIds.filterBarIncludedDetail;
      View includedDetail = ViewBindings.findChildViewById(rootView, id);
      if (includedDetail == null) {
        break missingId;
      }
      // Same as includedRow: an exception from ToolbarTitleBinding.bind leaves bind here, before
      // the buttons, icon, chips, layouts and texts are looked up.
      ToolbarTitleBinding binding_includedDetail = ToolbarTitleBinding.bind(includedDetail);

      id = ResourceIds.filterBarFirstButton;
      AppCompatImageButton firstButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.filterBarSecondButton;
      AppCompatImageButton secondButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.filterBarThirdButton;
      AppCompatImageButton thirdButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ResourceIds.filterBarFourthButton;
      AppCompatImageButton fourthButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ResourceIds.filterBarFifthButton;
      AppCompatImageButton fifthButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = ResourceIds.filterBarSixthButton;
      AppCompatImageButton sixthButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = ResourceIds.filterBarIcon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.filterBarFirstChip;
      Chip firstChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (firstChip == null) {
        break missingId;
      }

      id = ResourceIds.filterBarSecondChip;
      Chip secondChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (secondChip == null) {
        break missingId;
      }

      id = ResourceIds.filterBarThirdChip;
      Chip thirdChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (thirdChip == null) {
        break missingId;
      }

      id = ResourceIds.filterBarFourthChip;
      Chip fourthChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (fourthChip == null) {
        break missingId;
      }

      id = ResourceIds.filterBarChipGroup;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ResourceIds.filterBarFirstLayout;
      TextInputLayout firstLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.filterBarSecondLayout;
      TextInputLayout secondLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ResourceIds.filterBarThirdLayout;
      TextInputLayout thirdLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = ResourceIds.filterBarFourthLayout;
      TextInputLayout fourthLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = ResourceIds.filterBarFifthLayout;
      TextInputLayout fifthLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = ResourceIds.filterBarSixthLayout;
      TextInputLayout sixthLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = ResourceIds.filterBarFirstText;
      AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.filterBarSecondText;
      AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast only here, so a root that is not
      // a LinearLayout goes through every lookup before failing with ClassCastException.
      return new FilterBarBinding((LinearLayout) rootView, firstDropdown, secondDropdown,
          thirdDropdown, fourthDropdown, fifthDropdown, sixthDropdown, chipScroller,
          binding_includedRow, binding_includedDetail, firstButton, secondButton, thirdButton,
          fourthButton, fifthButton, sixthButton, icon, firstChip, secondChip, thirdChip,
          fourthChip, chipGroup, firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout,
          sixthLayout, firstText, secondText);
    }
    // id holds the value from the lookup that broke out of the block, and getResourceName turns it
    // into the package:type/entry form used in the message. This String shares its name with the
    // label, which Java allows because labels have a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the same exception type and message prefix as the other bindings' bind methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No parent is passed, so the inflated root gets no layout params from a parent. attachToParent
   * is false, so no parent is dereferenced.
   */
  public static FilterBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout params and the view
   * is attached by hand below. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  public static FilterBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(Layout.filterBar, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the inflated root stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
