/*
 * Wraps an already inflated view tree with a LinearLayout root, exposing a dropdown, a text input
 * layout, a ViewFlipper and two included sections as nested bindings. There is no inflate method
 * here, so callers pass an existing root to bind. bind checks five ids in order and throws a
 * NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DropdownFlipperBinding2 implements ViewBinding {
	private final LinearLayout rootView;

	public final MaterialAutoCompleteTextView dropdown;

	public final SingleInputBinding2 listViewSection;

	public final TwoFieldPanelBinding inputsSection;

	public final TextInputLayout inputText;

	public final ViewFlipper viewFlipper;

	private DropdownFlipperBinding2(LinearLayout rootView,
			MaterialAutoCompleteTextView dropdown,
			SingleInputBinding2 listViewSection,
			TwoFieldPanelBinding inputsSection,
			TextInputLayout inputText,
			ViewFlipper viewFlipper) {
		this.rootView = rootView;
		this.dropdown = dropdown;
		this.listViewSection = listViewSection;
		this.inputsSection = inputsSection;
		this.inputText = inputText;
		this.viewFlipper = viewFlipper;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static DropdownFlipperBinding2 bind(View rootView) {
		int id;
		// Because id is updated just before each search, breaking out of this block leaves the
		// missing id in place for the error message built after it.
		missingId: {
			id = ResourceIds.dropdown;
			MaterialAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
			if (dropdown == null) {
				break missingId;
			}

			id = ResourceIds.list_view_section;
			View listViewSection = ViewBindings.findChildViewById(rootView, id);
			if (listViewSection == null) {
				break missingId;
			}
			// The included list section is bound immediately by SingleInputBinding2.bind on the
			// found child view.
			SingleInputBinding2 listViewSectionBinding = SingleInputBinding2.bind(listViewSection);

			id = ResourceIds.inputs_section;
			View inputsSection = ViewBindings.findChildViewById(rootView, id);
			if (inputsSection == null) {
				break missingId;
			}
			TwoFieldPanelBinding inputsSectionBinding = TwoFieldPanelBinding.bind(inputsSection);

			id = ResourceIds.input_layout;
			TextInputLayout inputText = ViewBindings.findChildViewById(rootView, id);
			if (inputText == null) {
				break missingId;
			}

			id = ResourceIds.view_flipper;
			ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
			if (viewFlipper == null) {
				break missingId;
			}

			// The root must be a LinearLayout; any other type makes this cast throw
			// ClassCastException, after all lookups have succeeded.
			return new DropdownFlipperBinding2((LinearLayout) rootView, dropdown, listViewSectionBinding,
					inputsSectionBinding, inputText, viewFlipper);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
