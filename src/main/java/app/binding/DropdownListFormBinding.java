/*
 * Binds the dropdown_list_form layout: a LinearLayout root holding a dropdown, an edit text, a
 * RecyclerView, two input layouts, and header and secondary sections wrapped in nested bindings.
 * inflate creates the tree without attaching it through the inflater, attaches it itself when
 * asked, and then calls bind. bind looks up seven ids in a fixed order, wrapping the two sections
 * as it goes. It either returns the binding or throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ResourceIds;
import app.resources.Layout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DropdownListFormBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final MaterialAutoCompleteTextView dropdown;

	public final TextInputEditText inputText;

	public final FrameBinding2 headerSection;

	public final ToolbarTitleBinding secondarySection;

	public final RecyclerView recyclerView;

	public final TextInputLayout inputLayout1;

	public final TextInputLayout inputLayout2;

	private DropdownListFormBinding(LinearLayout rootView,
			MaterialAutoCompleteTextView dropdown,
			TextInputEditText inputText,
			FrameBinding2 headerSection,
			ToolbarTitleBinding secondarySection,
			RecyclerView recyclerView,
			TextInputLayout inputLayout1,
			TextInputLayout inputLayout2) {
		this.rootView = rootView;
		this.dropdown = dropdown;
		this.inputText = inputText;
		this.headerSection = headerSection;
		this.secondarySection = secondarySection;
		this.recyclerView = recyclerView;
		this.inputLayout1 = inputLayout1;
		this.inputLayout2 = inputLayout2;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static DropdownListFormBinding bind(View rootView) {
		int id;
		// Each check that fails breaks out with id still holding the id it searched. For example,
		// if recycler_view is absent, id is ResourceIds.recycler_view and the message reads
		// "Missing required view with ID: " followed by its package:type/entry name.
		missingId: {
			id = ResourceIds.list_dropdown;
			MaterialAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
			if (dropdown == null) {
				break missingId;
			}

			id = ResourceIds.list_input;
			TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
			if (inputText == null) {
				break missingId;
			}

			id = ResourceIds.header_section;
			View headerSection = ViewBindings.findChildViewById(rootView, id);
			if (headerSection == null) {
				break missingId;
			}
			// Section views are bound as soon as they are found, so their own bind calls run
			// before the remaining lookups.
			FrameBinding2 headerSectionBinding = FrameBinding2.bind(headerSection);

			id = ResourceIds.secondary_section;
			View secondarySection = ViewBindings.findChildViewById(rootView, id);
			if (secondarySection == null) {
				break missingId;
			}
			ToolbarTitleBinding secondarySectionBinding = ToolbarTitleBinding.bind(secondarySection);

			id = ResourceIds.recycler_view;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = ResourceIds.input_layout1;
			TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
			if (inputLayout1 == null) {
				break missingId;
			}

			id = ResourceIds.input_layout2;
			TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
			if (inputLayout2 == null) {
				break missingId;
			}

			return new DropdownListFormBinding((LinearLayout) rootView, dropdown, inputText,
					headerSectionBinding, secondarySectionBinding, recyclerView, inputLayout1,
					inputLayout2);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static DropdownListFormBinding inflate(LayoutInflater inflater) {
		// Delegates with a null parent and no attach, so the returned root is detached and has no
		// parent layout parameters.
		return inflate(inflater, null, false);
	}

	public static DropdownListFormBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// attachToParent is passed to the inflater as false and applied by addView below; parent
		// must be non-null when attachToParent is true.
		View root = inflater.inflate(Layout.dropdown_list_form, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
