/*
 * Binds a container layout that holds three included sections and sixteen ViewStubs. inflate
 * builds Layout.stubContainer and passes the root to bind, which finds each include's root by its
 * id and hands it to the matching nested binding's bind, then finds the sixteen stubs in numeric
 * order. The binding is built only when every lookup succeeds, so all fields refer to views
 * present at bind time; the first absent id is thrown as a NullPointerException naming the
 * resource. The root must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class StubContainerBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * headerSection, bodySection and footerSection hold nested bindings built from the frameInclude,
   * buttonPairInclude and toolbarInclude roots respectively.
   */
  @NonNull
  public final FrameBinding2 headerSection;

  @NonNull
  public final ButtonPairBinding bodySection;

  @NonNull
  public final ToolbarTitleBinding footerSection;

  /**
   * The stubs are held as found at bind time; an inflated ViewStub removes itself from its parent,
   * so calling bind after stubs are inflated may not find them.
   */
  @NonNull
  public final ViewStub stub1;

  @NonNull
  public final ViewStub stub2;

  @NonNull
  public final ViewStub stub3;

  @NonNull
  public final ViewStub stub4;

  @NonNull
  public final ViewStub stub5;

  @NonNull
  public final ViewStub stub6;

  @NonNull
  public final ViewStub stub7;

  @NonNull
  public final ViewStub stub8;

  @NonNull
  public final ViewStub stub9;

  @NonNull
  public final ViewStub stub10;

  @NonNull
  public final ViewStub stub11;

  @NonNull
  public final ViewStub stub12;

  @NonNull
  public final ViewStub stub13;

  @NonNull
  public final ViewStub stub14;

  @NonNull
  public final ViewStub stub15;

  @NonNull
  public final ViewStub stub16;

  /**
   * Private, so bind is the only source of instances; frameInclude becomes headerSection,
   * layoutInclude becomes bodySection and layoutInclude3 becomes footerSection.
   */
  private StubContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameBinding2 frameInclude, @NonNull ButtonPairBinding layoutInclude,
      @NonNull ToolbarTitleBinding layoutInclude3, @NonNull ViewStub stub1,
      @NonNull ViewStub stub2, @NonNull ViewStub stub3, @NonNull ViewStub stub4,
      @NonNull ViewStub stub5, @NonNull ViewStub stub6, @NonNull ViewStub stub7,
      @NonNull ViewStub stub8, @NonNull ViewStub stub9, @NonNull ViewStub stub10,
      @NonNull ViewStub stub11, @NonNull ViewStub stub12, @NonNull ViewStub stub13,
      @NonNull ViewStub stub14, @NonNull ViewStub stub15, @NonNull ViewStub stub16) {
    this.rootView = rootView;
    this.headerSection = frameInclude;
    this.bodySection = layoutInclude;
    this.footerSection = layoutInclude3;
    this.stub1 = stub1;
    this.stub2 = stub2;
    this.stub3 = stub3;
    this.stub4 = stub4;
    this.stub5 = stub5;
    this.stub6 = stub6;
    this.stub7 = stub7;
    this.stub8 = stub8;
    this.stub9 = stub9;
    this.stub10 = stub10;
    this.stub11 = stub11;
    this.stub12 = stub12;
    this.stub13 = stub13;
    this.stub14 = stub14;
    this.stub15 = stub15;
    this.stub16 = stub16;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, while a non-null parent
    // still provides layout params; attachToParent true needs a non-null parent for the manual
    // addView.
    View root = inflater.inflate(Layout.stubContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks past the return with id still on the failing id. If
    // buttonPairInclude and viewStub5 were both absent, the break comes at buttonPairInclude, so
    // viewStub5 is neither checked nor reported.
    missingId: {
      id = ResourceIds.frameInclude;
      // Looked up as a plain View because only the include's root is needed here; typed access is
      // left to FrameBinding2.bind, which receives this root.
      View frameInclude2 = ViewBindings.findChildViewById(rootView, id);
      if (frameInclude2 == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and nothing here catches what it
      // throws, so any exception from it propagates out of this bind.
      FrameBinding2 frameInclude = FrameBinding2.bind(frameInclude2);

      id = ResourceIds.buttonPairInclude;
      View layoutInclude2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInclude2 == null) {
        break missingId;
      }
      ButtonPairBinding layoutInclude = ButtonPairBinding.bind(layoutInclude2);

      id = ResourceIds.toolbarInclude;
      View layoutInclude32 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInclude32 == null) {
        break missingId;
      }
      ToolbarTitleBinding layoutInclude3 = ToolbarTitleBinding.bind(layoutInclude32);

      // From here the sixteen stubs are found in order from viewStub1 to viewStub16, each typed as
      // ViewStub, so a view of another class under one of these ids fails with ClassCastException
      // on assignment.
      id = ResourceIds.viewStub1;
      ViewStub stub1 = ViewBindings.findChildViewById(rootView, id);
      if (stub1 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub2;
      ViewStub stub2 = ViewBindings.findChildViewById(rootView, id);
      if (stub2 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub3;
      ViewStub stub3 = ViewBindings.findChildViewById(rootView, id);
      if (stub3 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub4;
      ViewStub stub4 = ViewBindings.findChildViewById(rootView, id);
      if (stub4 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub5;
      ViewStub stub5 = ViewBindings.findChildViewById(rootView, id);
      if (stub5 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub6;
      ViewStub stub6 = ViewBindings.findChildViewById(rootView, id);
      if (stub6 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub7;
      ViewStub stub7 = ViewBindings.findChildViewById(rootView, id);
      if (stub7 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub8;
      ViewStub stub8 = ViewBindings.findChildViewById(rootView, id);
      if (stub8 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub9;
      ViewStub stub9 = ViewBindings.findChildViewById(rootView, id);
      if (stub9 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub10;
      ViewStub stub10 = ViewBindings.findChildViewById(rootView, id);
      if (stub10 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub11;
      ViewStub stub11 = ViewBindings.findChildViewById(rootView, id);
      if (stub11 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub12;
      ViewStub stub12 = ViewBindings.findChildViewById(rootView, id);
      if (stub12 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub13;
      ViewStub stub13 = ViewBindings.findChildViewById(rootView, id);
      if (stub13 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub14;
      ViewStub stub14 = ViewBindings.findChildViewById(rootView, id);
      if (stub14 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub15;
      ViewStub stub15 = ViewBindings.findChildViewById(rootView, id);
      if (stub15 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub16;
      ViewStub stub16 = ViewBindings.findChildViewById(rootView, id);
      if (stub16 == null) {
        break missingId;
      }

      // Reached only after all three includes and all sixteen stubs were found; the arguments
      // follow the constructor order.
      return new StubContainerBinding((LinearLayout) rootView, frameInclude, layoutInclude,
          layoutInclude3, stub1, stub2, stub3, stub4, stub5, stub6, stub7, stub8, stub9, stub10,
          stub11, stub12, stub13, stub14, stub15, stub16);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
