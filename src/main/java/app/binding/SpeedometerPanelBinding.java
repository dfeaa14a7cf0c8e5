/*
 * Binds the speedometer panel layout. It holds a PointerSpeedometer, a Chronometer, two floating
 * action buttons, four row containers and five text labels, plus header, footer and toolbar
 * sections each wrapped in a nested binding. inflate loads Layout.speedometerPanel and hands the
 * root to bind, which can also be called directly on a view inflated elsewhere. bind checks
 * sixteen ids in a fixed order and returns only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.Layout;
import app.resources.ResourceIds;
import e.sk.unitconverter.ui.custom.gauge.PointerSpeedometer;

public final class SpeedometerPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PointerSpeedometer speedometer;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final FloatingActionButton clearButton;

  @NonNull
  public final FrameBinding2 headerSection;

  @NonNull
  public final ToolbarTitleBinding footerSection;

  /**
   * Holds the view found under ResourceIds.speedometerRowOne, which the constructor receives as
   * rowOne.
   */
  @NonNull
  public final LinearLayout llMainViewActSpeedMtr;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final ActionBarBinding toolbarSection;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final AppCompatTextView valueLabel;

  @NonNull
  public final AppCompatTextView unitLabel;

  @NonNull
  public final AppCompatTextView resultLabel;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView hintLabel;

  /**
   * Private. rowOne is stored in llMainViewActSpeedMtr, and the other arguments go to fields of
   * the same name. Argument order in bind must match this list exactly, since many adjacent
   * parameters share a type and a swap would still compile.
   */
  private SpeedometerPanelBinding(@NonNull LinearLayout rootView,
      @NonNull PointerSpeedometer speedometer, @NonNull Chronometer timer,
      @NonNull FloatingActionButton addButton, @NonNull FloatingActionButton clearButton,
      @NonNull FrameBinding2 headerSection, @NonNull ToolbarTitleBinding footerSection,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull ActionBarBinding toolbarSection, @NonNull LinearLayout rowFour,
      @NonNull AppCompatTextView valueLabel, @NonNull AppCompatTextView unitLabel,
      @NonNull AppCompatTextView resultLabel, @NonNull AppCompatTextView titleLabel,
      @NonNull AppCompatTextView hintLabel) {
    this.rootView = rootView;
    this.speedometer = speedometer;
    this.timer = timer;
    this.addButton = addButton;
    this.clearButton = clearButton;
    this.headerSection = headerSection;
    this.footerSection = footerSection;
    this.llMainViewActSpeedMtr = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.toolbarSection = toolbarSection;
    this.rowFour = rowFour;
    this.valueLabel = valueLabel;
    this.unitLabel = unitLabel;
    this.resultLabel = resultLabel;
    this.titleLabel = titleLabel;
    this.hintLabel = hintLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment.
   */
  @NonNull
  public static SpeedometerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedometerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent reaches the inflater only with attachToRoot false, so it supplies layout parameters
    // without the view being added. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(Layout.speedometerPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the return statement casts it.
   */
  @NonNull
  public static SpeedometerPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.speedometer;
      PointerSpeedometer speedometer = ViewBindings.findChildViewById(rootView, id);
      if (speedometer == null) {
        break missingId;
      }

      id = ResourceIds.speedometerTimer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = ResourceIds.speedometerAddButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = ResourceIds.speedometerClearButton;
      FloatingActionButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // The header and footer use the shared ResourceIds.header and ResourceIds.footer constants,
      // and each is wrapped at once by its nested binding. An exception from either nested bind
      // propagates before the later ids are looked up.
      id = ResourceIds.header;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      FrameBinding2 binding_headerSection = FrameBinding2.bind(headerSection);

      id = ResourceIds.footer;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      ToolbarTitleBinding binding_footerSection = ToolbarTitleBinding.bind(footerSection);

      id = ResourceIds.speedometerRowOne;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = ResourceIds.speedometerRowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = ResourceIds.speedometerRowThree;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      // The toolbar section is looked up between rowThree and rowFour, so a missing toolbar is
      // reported ahead of a missing row four or label.
      id = ResourceIds.speedometerToolbar;
      View toolbarSection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSection == null) {
        break missingId;
      }
      ActionBarBinding binding_toolbarSection = ActionBarBinding.bind(toolbarSection);

      id = ResourceIds.speedometerRowFour;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = ResourceIds.speedometerValue;
      AppCompatTextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = ResourceIds.speedometerUnit;
      AppCompatTextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      id = ResourceIds.speedometerResult;
      AppCompatTextView resultLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultLabel == null) {
        break missingId;
      }

      id = ResourceIds.speedometerTitle;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = ResourceIds.speedometerHint;
      AppCompatTextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      // This argument order mirrors the constructor's parameter list, which puts rowOne into
      // llMainViewActSpeedMtr.
      return new SpeedometerPanelBinding((LinearLayout) rootView, speedometer, timer, addButton,
          clearButton, binding_headerSection, binding_footerSection, rowOne, rowTwo, rowThree,
          binding_toolbarSection, rowFour, valueLabel, unitLabel, resultLabel, titleLabel,
          hintLabel);
    }
    // Example: if all views through resultLabel are found and titleLabel is not, id is
    // ResourceIds.speedometerTitle and the message ends with its package:type/entry resource name.
    // hintLabel is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
