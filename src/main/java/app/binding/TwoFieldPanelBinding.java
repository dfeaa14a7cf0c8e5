/*
 * Binds an already inflated LinearLayout root to two text inputs under first_input and
 * second_input; DropdownFlipperBinding2 uses it as the nested binding for its inputs section. bind
 * checks both ids in order and throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoFieldPanelBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final TextInputEditText firstInput;

	public final TextInputEditText secondInput;

	private TwoFieldPanelBinding(LinearLayout rootView,
			TextInputEditText firstInput,
			TextInputEditText secondInput) {
		this.rootView = rootView;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static TwoFieldPanelBinding bind(View rootView) {
		int id;
		// Setting id before each search lets the code after this block report which of the two
		// lookups failed.
		missingId: {
			id = ResourceIds.first_input;
			TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
			if (firstInput == null) {
				break missingId;
			}

			id = ResourceIds.second_input;
			TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
			if (secondInput == null) {
				break missingId;
			}

			return new TwoFieldPanelBinding((LinearLayout) rootView, firstInput, secondInput);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
