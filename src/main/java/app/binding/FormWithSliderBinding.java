/*
 * Binds a LinearLayout form holding two TextInputEditTexts, a Slider, and title and subtitle texts
 * to final public fields. Only bind is offered. It takes an already inflated root, finds the five
 * views in order, and returns a populated instance or throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

public final class FormWithSliderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final Slider slider;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  private FormWithSliderBinding(LinearLayout rootView, TextInputEditText firstInput,
      TextInputEditText secondInput, Slider slider, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.slider = slider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is first input, second input, slider, title, subtitle. If both the slider and
   * the subtitle are absent, the message names the sliderFormSlider resource. The root is cast to
   * LinearLayout only at construction, after every lookup.
   */
  public static FormWithSliderBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.sliderFormFirstInput;
      TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.sliderFormSecondInput;
      TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.sliderFormSlider;
      Slider slider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = ResourceIds.sliderFormTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.sliderFormSubtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new FormWithSliderBinding((LinearLayout) rootView, firstInput, secondInput, slider,
          titleText, subtitleText);
    }
    // Reached only through a break, so id always holds an id whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
