/*
 * Bridges a Material Slider to the ring-size fragment: every value change, whether from the user
 * or from code, is forwarded with the slider, value and fromUser flag to the fragment's static
 * onSliderChanged.
 */
package ui;

import com.google.android.material.slider.Slider;

import e.sk.unitconverter.ui.fragments.tools.ToolRingSizeFragment;

public final class RingSizeSliderListener implements Slider.OnChangeListener {
    public final ToolRingSizeFragment fragment;

    public RingSizeSliderListener(ToolRingSizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider object, float value, boolean fromUser) {
        onChange(object, value, fromUser);
    }

    public final void onChange(Slider slider, float value, boolean fromUser) {
        ToolRingSizeFragment.onSliderChanged(this.fragment, slider, value, fromUser);
    }
}
