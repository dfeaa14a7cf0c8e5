/*
 * Binds an already inflated LinearLayout root to its two text inputs, found under the ids input1
 * and input2. bind checks them in order and throws a NullPointerException naming the first missing
 * id; there is no inflate method here.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoFieldBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final TextInputEditText firstInput;

	public final TextInputEditText secondInput;

	/**
	 * Parameters input1 and input2 are stored as firstInput and secondInput respectively.
	 */
	private TwoFieldBinding(LinearLayout rootView, TextInputEditText input1,
			TextInputEditText input2) {
		this.rootView = rootView;
		this.firstInput = input1;
		this.secondInput = input2;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static TwoFieldBinding bind(View rootView) {
		int id;
		// id keeps the last searched id when a lookup breaks out, so the error names that view.
		missingId: {
			id = ResourceIds.input1;
			TextInputEditText input1 = ViewBindings.findChildViewById(rootView, id);
			if (input1 == null) {
				break missingId;
			}

			id = ResourceIds.input2;
			TextInputEditText input2 = ViewBindings.findChildViewById(rootView, id);
			if (input2 == null) {
				break missingId;
			}

			return new TwoFieldBinding((LinearLayout) rootView, input1, input2);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
