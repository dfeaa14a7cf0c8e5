/*
 * Binds the radio_form layout: a LinearLayout root with two value inputs and their input layouts,
 * two RadioGroups, and header and secondary sections wrapped in nested bindings. inflate builds
 * the tree, attaches it only when asked, and passes the root to bind. bind searches eight ids in a
 * fixed order and binds each section as it is found. It returns the populated binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ResourceIds;
import app.resources.Layout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioFormBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final TextInputEditText firstInput;

	public final TextInputEditText secondInput;

	public final FrameBinding2 headerSection;

	public final ToolbarTitleBinding secondarySection;

	public final RadioGroup firstRadioGroup;

	public final RadioGroup secondRadioGroup;

	public final TextInputLayout firstLayout;

	public final TextInputLayout secondLayout;

	private RadioFormBinding(LinearLayout rootView,
			TextInputEditText firstInput,
			TextInputEditText secondInput,
			FrameBinding2 headerSection,
			ToolbarTitleBinding secondarySection,
			RadioGroup firstRadioGroup,
			RadioGroup secondRadioGroup,
			TextInputLayout firstLayout,
			TextInputLayout secondLayout) {
		this.rootView = rootView;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.headerSection = headerSection;
		this.secondarySection = secondarySection;
		this.firstRadioGroup = firstRadioGroup;
		this.secondRadioGroup = secondRadioGroup;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static RadioFormBinding bind(View rootView) {
		int id;
		// The labeled block works as an early exit: every lookup first records its id, so on a
		// break id still names the view that was not found. If radio_group2 is missing, for
		// instance, both sections have already been bound and the message names
		// ResourceIds.radio_group2.
		missingId: {
			id = ResourceIds.first_value_input;
			TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
			if (firstInput == null) {
				break missingId;
			}

			id = ResourceIds.second_value_input;
			TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
			if (secondInput == null) {
				break missingId;
			}

			id = ResourceIds.header_section;
			View headerSection = ViewBindings.findChildViewById(rootView, id);
			if (headerSection == null) {
				break missingId;
			}
			// Header and secondary sections are included layouts; each found view is handed to its
			// own binding class rather than stored as a plain View.
			FrameBinding2 headerSectionBinding = FrameBinding2.bind(headerSection);

			id = ResourceIds.secondary_section;
			View secondarySection = ViewBindings.findChildViewById(rootView, id);
			if (secondarySection == null) {
				break missingId;
			}
			ToolbarTitleBinding secondarySectionBinding = ToolbarTitleBinding.bind(secondarySection);

			id = ResourceIds.radio_group1;
			RadioGroup firstRadioGroup = ViewBindings.findChildViewById(rootView, id);
			if (firstRadioGroup == null) {
				break missingId;
			}

			id = ResourceIds.radio_group2;
			RadioGroup secondRadioGroup = ViewBindings.findChildViewById(rootView, id);
			if (secondRadioGroup == null) {
				break missingId;
			}

			id = ResourceIds.first_value_layout;
			TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
			if (firstLayout == null) {
				break missingId;
			}

			id = ResourceIds.second_value_layout;
			TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
			if (secondLayout == null) {
				break missingId;
			}

			// The cast requires the root passed in to be a LinearLayout.
			return new RadioFormBinding((LinearLayout) rootView, firstInput, secondInput,
					headerSectionBinding, secondarySectionBinding, firstRadioGroup, secondRadioGroup,
					firstLayout, secondLayout);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static RadioFormBinding inflate(LayoutInflater inflater) {
		// Produces a detached root with no parent layout parameters.
		return inflate(inflater, null, false);
	}

	public static RadioFormBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// The inflater does not attach the view; addView below does, and it needs a non-null
		// parent when attachToParent is true.
		View root = inflater.inflate(Layout.radio_form, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
