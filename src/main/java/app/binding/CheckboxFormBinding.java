/*
 * Binds a form layout with a LinearLayout root to typed references: two checkboxes, a text input,
 * a label and three included sections, each wrapped in its own nested binding. inflate creates the
 * view tree from checkbox_form and delegates to bind. bind looks ids up in a fixed order and stops
 * at the first missing one, throwing a NullPointerException that names it. The fields are final
 * and set once in the private constructor, so they keep the views found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.ResourceIds;
import app.resources.Layout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckboxFormBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final AppCompatCheckBox checkbox1;

	public final AppCompatCheckBox checkbox2;

	public final TextInputEditText inputText;

	/**
	 * Nested binding for the included header view, built by FrameBinding2.bind on the view found
	 * under header_section.
	 */
	public final FrameBinding2 headerSection;

	public final ButtonPairBinding middleSection;

	public final ToolbarTitleBinding secondarySection;

	public final AppCompatTextView label;

	private CheckboxFormBinding(LinearLayout rootView,
			AppCompatCheckBox checkbox1,
			AppCompatCheckBox checkbox2,
			TextInputEditText inputText,
			FrameBinding2 headerSection,
			ButtonPairBinding middleSection,
			ToolbarTitleBinding secondarySection,
			AppCompatTextView label) {
		this.rootView = rootView;
		this.checkbox1 = checkbox1;
		this.checkbox2 = checkbox2;
		this.inputText = inputText;
		this.headerSection = headerSection;
		this.middleSection = middleSection;
		this.secondarySection = secondarySection;
		this.label = label;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static CheckboxFormBinding bind(View rootView) {
		int id;
		// Labeled block: each failed lookup breaks here with id still set to the id just searched,
		// so the code after the block reports exactly that id. For example, if both checkboxes
		// exist but value_input does not, id holds ResourceIds.value_input and the message ends
		// with its full resource name.
		missingId: {
			id = ResourceIds.checkbox1;
			AppCompatCheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
			if (checkbox1 == null) {
				break missingId;
			}

			id = ResourceIds.checkbox2;
			AppCompatCheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
			if (checkbox2 == null) {
				break missingId;
			}

			id = ResourceIds.value_input;
			TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
			if (inputText == null) {
				break missingId;
			}

			id = ResourceIds.header_section;
			View headerSection = ViewBindings.findChildViewById(rootView, id);
			if (headerSection == null) {
				break missingId;
			}
			// The nested binding is created before the next lookup, so the header is already bound
			// even if a later id turns out to be missing.
			FrameBinding2 headerSectionBinding = FrameBinding2.bind(headerSection);

			id = ResourceIds.middle_section;
			View middleSection = ViewBindings.findChildViewById(rootView, id);
			if (middleSection == null) {
				break missingId;
			}
			ButtonPairBinding middleSectionBinding = ButtonPairBinding.bind(middleSection);

			id = ResourceIds.secondary_section;
			View secondarySection = ViewBindings.findChildViewById(rootView, id);
			if (secondarySection == null) {
				break missingId;
			}
			ToolbarTitleBinding secondarySectionBinding = ToolbarTitleBinding.bind(secondarySection);

			id = ResourceIds.label;
			AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
			if (label == null) {
				break missingId;
			}

			return new CheckboxFormBinding((LinearLayout) rootView, checkbox1, checkbox2, inputText,
					headerSectionBinding, middleSectionBinding, secondarySectionBinding, label);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static CheckboxFormBinding inflate(LayoutInflater inflater) {
		// No parent means the root gets no layout parameters from a container and is not attached.
		return inflate(inflater, null, false);
	}

	public static CheckboxFormBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(Layout.checkbox_form, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
