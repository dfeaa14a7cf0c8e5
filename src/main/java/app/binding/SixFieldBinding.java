/*
 * Gives typed access to six TextInputEditText children under a LinearLayout root. bind, the only
 * way to build an instance, looks them up by id in order one through six and throws naming the
 * first absent one, so an instance always holds all six. There is no inflate method, so the tree
 * must already exist.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Exposes its inputs as public final fields, set once in the private constructor and never
 * reassigned.
 */
public final class SixFieldBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputOne;

  @NonNull
  public final TextInputEditText inputTwo;

  @NonNull
  public final TextInputEditText inputThree;

  @NonNull
  public final TextInputEditText inputFour;

  @NonNull
  public final TextInputEditText inputFive;

  @NonNull
  public final TextInputEditText inputSix;

  private SixFieldBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText inputOne,
      @NonNull TextInputEditText inputTwo, @NonNull TextInputEditText inputThree,
      @NonNull TextInputEditText inputFour, @NonNull TextInputEditText inputFive,
      @NonNull TextInputEditText inputSix) {
    this.rootView = rootView;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
    this.inputFive = inputFive;
    this.inputSix = inputSix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SixFieldBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // For a tree missing inputFour and inputSix, the break comes at sixFieldInputFour; inputFive
    // and inputSix are never searched, and only sixFieldInputFour is named.
    missingId: {
      id = ResourceIds.sixFieldInputOne;
      TextInputEditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = ResourceIds.sixFieldInputTwo;
      TextInputEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = ResourceIds.sixFieldInputThree;
      TextInputEditText inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = ResourceIds.sixFieldInputFour;
      TextInputEditText inputFour = ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
        break missingId;
      }

      id = ResourceIds.sixFieldInputFive;
      TextInputEditText inputFive = ViewBindings.findChildViewById(rootView, id);
      if (inputFive == null) {
        break missingId;
      }

      id = ResourceIds.sixFieldInputSix;
      TextInputEditText inputSix = ViewBindings.findChildViewById(rootView, id);
      if (inputSix == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new SixFieldBinding((LinearLayout) rootView, inputOne, inputTwo, inputThree,
          inputFour, inputFive, inputSix);
    }
    // getResourceName converts the id left by the failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
