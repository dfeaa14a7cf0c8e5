/*
 * Connects an inflated count-down layout to typed view references. inflate builds Layout.countDown
 * and passes its root to bind, which looks up a title, a subtitle, six CountDownDigit views and a
 * footer in a fixed order. A binding is built only after every lookup succeeds, so each public
 * field refers to a view that was present at bind time. The first absent id in lookup order is
 * reported as a NullPointerException naming that resource, and the root must be a LinearLayout for
 * the final cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;
import e.sk.unitconverter.ui.custom.flipview.CountDownDigit;

public final class CountDownBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView subtitleLabel;

  @NonNull
  public final CountDownDigit digit1;

  @NonNull
  public final CountDownDigit digit2;

  @NonNull
  public final CountDownDigit digit3;

  @NonNull
  public final CountDownDigit digit4;

  @NonNull
  public final CountDownDigit digit5;

  @NonNull
  public final CountDownDigit digit6;

  @NonNull
  public final AppCompatTextView footerLabel;

  /**
   * Private, so bind is the only source of instances; tvTitle is stored as titleLabel, tvSubtitle
   * as subtitleLabel and tvFooter as footerLabel.
   */
  private CountDownBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvSubtitle, @NonNull CountDownDigit digit1,
      @NonNull CountDownDigit digit2, @NonNull CountDownDigit digit3,
      @NonNull CountDownDigit digit4, @NonNull CountDownDigit digit5,
      @NonNull CountDownDigit digit6, @NonNull AppCompatTextView tvFooter) {
    this.rootView = rootView;
    this.titleLabel = tvTitle;
    this.subtitleLabel = tvSubtitle;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.digit5 = digit5;
    this.digit6 = digit6;
    this.footerLabel = tvFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // parent, while a non-null parent still supplies its layout params; attaching is then done by
    // hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(Layout.countDown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountDownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks past the return with id still holding the failing id. If the subtitle
    // and digit3 were both absent, the break happens at the subtitle, and only its name reaches
    // the message.
    missingId: {
      id = ResourceIds.countDownTitle;
      // The generic result is cast on assignment, so a view with this id but another class fails
      // with ClassCastException rather than the missing-view error.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.countDownSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.countDownDigit1;
      CountDownDigit digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = ResourceIds.countDownDigit2;
      CountDownDigit digit2 = ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }

      id = ResourceIds.countDownDigit3;
      CountDownDigit digit3 = ViewBindings.findChildViewById(rootView, id);
      if (digit3 == null) {
        break missingId;
      }

      id = ResourceIds.countDownDigit4;
      CountDownDigit digit4 = ViewBindings.findChildViewById(rootView, id);
      if (digit4 == null) {
        break missingId;
      }

      id = ResourceIds.countDownDigit5;
      CountDownDigit digit5 = ViewBindings.findChildViewById(rootView, id);
      if (digit5 == null) {
        break missingId;
      }

      id = ResourceIds.countDownDigit6;
      CountDownDigit digit6 = ViewBindings.findChildViewById(rootView, id);
      if (digit6 == null) {
        break missingId;
      }

      id = ResourceIds.countDownFooter;
      AppCompatTextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      return new CountDownBinding((LinearLayout) rootView, tvTitle, tvSubtitle, digit1, digit2, digit3, digit4, digit5, digit6, tvFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
