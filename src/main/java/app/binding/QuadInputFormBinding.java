/*
 * Binds an existing view tree with a LinearLayout root holding four text inputs and four input
 * layouts, exposed as typed fields. There is no inflate method here, so callers pass an already
 * inflated root to bind. bind searches all eight ids in order, inputs first and then layouts, and
 * throws a NullPointerException naming the first id that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuadInputFormBinding implements ViewBinding {
	private final LinearLayout rootView;

	/**
	 * firstInput and firstLayout come from text_input1 and text_input_layout1; the other fields
	 * follow the same numbering.
	 */
	public final TextInputEditText firstInput;

	public final TextInputEditText secondInput;

	public final TextInputEditText thirdInput;

	public final TextInputEditText fourthInput;

	public final TextInputLayout firstLayout;

	public final TextInputLayout secondLayout;

	public final TextInputLayout thirdLayout;

	public final TextInputLayout fourthLayout;

	private QuadInputFormBinding(LinearLayout rootView,
			TextInputEditText firstInput,
			TextInputEditText secondInput,
			TextInputEditText thirdInput,
			TextInputEditText fourthInput,
			TextInputLayout firstLayout,
			TextInputLayout secondLayout,
			TextInputLayout thirdLayout,
			TextInputLayout fourthLayout) {
		this.rootView = rootView;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.thirdInput = thirdInput;
		this.fourthInput = fourthInput;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.thirdLayout = thirdLayout;
		this.fourthLayout = fourthLayout;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static QuadInputFormBinding bind(View rootView) {
		int id;
		// Each id is stored before its lookup, so a break from this block keeps the id that
		// failed. For example, if all four inputs exist but text_input_layout2 is absent, the
		// first layout is found, the second layout lookup fails, and the message names
		// ResourceIds.text_input_layout2.
		missingId: {
			id = ResourceIds.text_input1;
			TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
			if (firstInput == null) {
				break missingId;
			}

			id = ResourceIds.text_input2;
			TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
			if (secondInput == null) {
				break missingId;
			}

			id = ResourceIds.text_input3;
			TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
			if (thirdInput == null) {
				break missingId;
			}

			id = ResourceIds.text_input4;
			TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
			if (fourthInput == null) {
				break missingId;
			}

			id = ResourceIds.text_input_layout1;
			TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
			if (firstLayout == null) {
				break missingId;
			}

			id = ResourceIds.text_input_layout2;
			TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
			if (secondLayout == null) {
				break missingId;
			}

			id = ResourceIds.text_input_layout3;
			TextInputLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
			if (thirdLayout == null) {
				break missingId;
			}

			id = ResourceIds.text_input_layout4;
			TextInputLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
			if (fourthLayout == null) {
				break missingId;
			}

			// Fields are filled by position, so the argument order here must match the
			// constructor's parameter order, inputs before layouts.
			return new QuadInputFormBinding((LinearLayout) rootView, firstInput, secondInput, thirdInput,
					fourthInput, firstLayout, secondLayout, thirdLayout, fourthLayout);
		}
		// getResourceName turns the numeric id into the readable package:type/entry form used in
		// the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
