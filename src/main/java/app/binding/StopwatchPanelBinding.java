/*
 * Binds the stopwatch panel layout. It holds a Chronometer, start and reset floating action
 * buttons, five row containers and five text labels, plus header and footer sections wrapped in
 * nested bindings. inflate loads Layout.stopwatchPanel and passes the root to bind, which can also
 * be called directly on a view inflated elsewhere. bind checks fifteen ids in a fixed order and
 * returns only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class StopwatchPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final FloatingActionButton startButton;

  @NonNull
  public final FloatingActionButton resetButton;

  @NonNull
  public final FrameBinding2 headerSection;

  @NonNull
  public final ToolbarTitleBinding footerSection;

  /**
   * Holds the view found under ResourceIds.stopwatchRowOne, passed to the constructor as rowOne.
   */
  @NonNull
  public final LinearLayout llContainerActPedoMtr;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  /**
   * Holds the view found under ResourceIds.stopwatchRowFive, passed to the constructor as rowFive.
   */
  @NonNull
  public final LinearLayout llNoSensorActPedoMtr;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  /**
   * Private. rowOne and rowFive are stored in llContainerActPedoMtr and llNoSensorActPedoMtr, and
   * the rest go to same-named fields. Five LinearLayouts and five labels sit side by side, so a
   * reordered argument in bind would compile and bind the wrong view.
   */
  private StopwatchPanelBinding(@NonNull LinearLayout rootView, @NonNull Chronometer timer,
      @NonNull FloatingActionButton startButton, @NonNull FloatingActionButton resetButton,
      @NonNull FrameBinding2 headerSection, @NonNull ToolbarTitleBinding footerSection,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView labelFour,
      @NonNull AppCompatTextView labelFive) {
    this.rootView = rootView;
    this.timer = timer;
    this.startButton = startButton;
    this.resetButton = resetButton;
    this.headerSection = headerSection;
    this.footerSection = footerSection;
    this.llContainerActPedoMtr = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.llNoSensorActPedoMtr = rowFive;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static StopwatchPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopwatchPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view is added to parent only by the addView below. That
    // happens only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(Layout.stopwatchPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws with the view already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout because of the cast at the return.
   */
  @NonNull
  public static StopwatchPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.stopwatchTimer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = ResourceIds.stopwatchStartButton;
      FloatingActionButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = ResourceIds.stopwatchResetButton;
      FloatingActionButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // Uses the same header and footer ids and nested binding types as the other panels. An
      // exception from either nested bind propagates before any row id is checked.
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

      id = ResourceIds.stopwatchRowOne;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = ResourceIds.stopwatchRowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = ResourceIds.stopwatchRowThree;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = ResourceIds.stopwatchRowFour;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = ResourceIds.stopwatchRowFive;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = ResourceIds.stopwatchLabelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ResourceIds.stopwatchLabelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ResourceIds.stopwatchLabelThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ResourceIds.stopwatchLabelFour;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ResourceIds.stopwatchLabelFive;
      AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      return new StopwatchPanelBinding((LinearLayout) rootView, timer, startButton, resetButton,
          binding_headerSection, binding_footerSection, rowOne, rowTwo, rowThree, rowFour,
          rowFive, labelOne, labelTwo, labelThree, labelFour, labelFive);
    }
    // Example: all five rows and labelOne and labelTwo are found, but labelThree is missing. Then
    // id is ResourceIds.stopwatchLabelThree, and the message names only that view even if
    // labelFour and labelFive are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
