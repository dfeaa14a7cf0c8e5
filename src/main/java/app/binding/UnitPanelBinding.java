/*
 * Binds the unit_panel layout: a LinearLayout root with four MaterialButtons, a
 * MaterialButtonToggleGroup, a text input, a status label, and header and secondary sections
 * wrapped in nested bindings. inflate creates the tree, optionally attaches it, and calls bind.
 * bind searches nine ids in a fixed order and binds the two sections as they are found. It either
 * returns the filled binding or throws a NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.ResourceIds;
import app.resources.Layout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UnitPanelBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final MaterialButton actionButton;

	public final MaterialButton primaryButton;

	public final TextInputEditText inputText;

	public final FrameBinding2 headerSection;

	public final ToolbarTitleBinding secondarySection;

	public final MaterialButton secondaryButton;

	public final MaterialButtonToggleGroup buttonGroup;

	public final MaterialButton tertiaryButton;

	public final AppCompatTextView statusLabel;

	private UnitPanelBinding(LinearLayout rootView,
			MaterialButton actionButton,
			MaterialButton primaryButton,
			TextInputEditText inputText,
			FrameBinding2 headerSection,
			ToolbarTitleBinding secondarySection,
			MaterialButton secondaryButton,
			MaterialButtonToggleGroup buttonGroup,
			MaterialButton tertiaryButton,
			AppCompatTextView statusLabel) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.primaryButton = primaryButton;
		this.inputText = inputText;
		this.headerSection = headerSection;
		this.secondarySection = secondarySection;
		this.secondaryButton = secondaryButton;
		this.buttonGroup = buttonGroup;
		this.tertiaryButton = tertiaryButton;
		this.statusLabel = statusLabel;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static UnitPanelBinding bind(View rootView) {
		int id;
		// Each step stores its id first, so a break leaves the missing one in id. For example, if
		// everything through button_group is present but tertiary_button is absent, both section
		// bindings already exist and the search stops there. The message names
		// ResourceIds.tertiary_button, and status_label is never checked.
		missingId: {
			id = ResourceIds.action_button;
			MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) {
				break missingId;
			}

			id = ResourceIds.primary_button;
			MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
			if (primaryButton == null) {
				break missingId;
			}

			id = ResourceIds.input_text;
			TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
			if (inputText == null) {
				break missingId;
			}

			id = ResourceIds.header_section;
			View headerSection = ViewBindings.findChildViewById(rootView, id);
			if (headerSection == null) {
				break missingId;
			}
			// The included header view is wrapped by FrameBinding2.bind immediately, before the
			// remaining ids are searched.
			FrameBinding2 headerSectionBinding = FrameBinding2.bind(headerSection);

			id = ResourceIds.secondary_section;
			View secondarySection = ViewBindings.findChildViewById(rootView, id);
			if (secondarySection == null) {
				break missingId;
			}
			ToolbarTitleBinding secondarySectionBinding = ToolbarTitleBinding.bind(secondarySection);

			id = ResourceIds.secondary_button;
			MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
			if (secondaryButton == null) {
				break missingId;
			}

			id = ResourceIds.button_group;
			MaterialButtonToggleGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
			if (buttonGroup == null) {
				break missingId;
			}

			id = ResourceIds.tertiary_button;
			MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
			if (tertiaryButton == null) {
				break missingId;
			}

			id = ResourceIds.status_label;
			AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
			if (statusLabel == null) {
				break missingId;
			}

			// The root must be a LinearLayout for this cast; the arguments follow the
			// constructor's parameter order.
			return new UnitPanelBinding((LinearLayout) rootView, actionButton, primaryButton,
					inputText, headerSectionBinding, secondarySectionBinding, secondaryButton,
					buttonGroup, tertiaryButton, statusLabel);
		}
		// getResourceName gives the package:type/entry form of the failing id for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static UnitPanelBinding inflate(LayoutInflater inflater) {
		// Returns a binding whose root has no parent and no parent layout parameters.
		return inflate(inflater, null, false);
	}

	public static UnitPanelBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// Passing false here leaves attaching to addView below, which needs a non-null parent when
		// attachToParent is true.
		View root = inflater.inflate(Layout.unit_panel, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
