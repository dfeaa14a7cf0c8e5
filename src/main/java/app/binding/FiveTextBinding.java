/*
 * Binds five AppCompatTextViews under a RelativeLayout root to final public fields. inflate builds
 * the layout from Layout.fiveText and passes its root to bind. bind finds the five views in order
 * and throws naming the first absent id, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Layout;
import app.resources.ResourceIds;

public final class FiveTextBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  public final AppCompatTextView thirdText;

  public final AppCompatTextView fourthText;

  public final AppCompatTextView fifthText;

  private FiveTextBinding(RelativeLayout rootView, AppCompatTextView firstText,
      AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText,
      AppCompatTextView fifthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a root whose descendants carry all five ids. A found view of another class fails its
   * cast. The root cast, which happens only at construction after all lookups succeed, fails with
   * ClassCastException if the root is not a RelativeLayout.
   */
  public static FiveTextBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.fiveTextFirst;
      AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.fiveTextSecond;
      AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.fiveTextThird;
      AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ResourceIds.fiveTextFourth;
      AppCompatTextView fourthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ResourceIds.fiveTextFifth;
      AppCompatTextView fifthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      return new FiveTextBinding((RelativeLayout) rootView, firstText, secondText, thirdText,
          fourthText, fifthText);
    }
    // Runs only after a break, with id still set to the failing lookup's id. For example, it holds
    // fiveTextThird when the first two texts were found and the third was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FiveTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(Layout.fiveText, parent, false);
    // The view is attached before bind runs, so a root that then fails to bind is left in parent.
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
