/*
 * Binds the protractor layout: a LinearLayout root holding a ProtractorView plus header and
 * secondary sections, which are wrapped in their own nested bindings. The inflate overloads create
 * the tree and pass its root to bind. bind checks the three ids in order and throws a
 * NullPointerException naming the first that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.resources.ResourceIds;
import app.resources.Layout;

import e.sk.unitconverter.ui.custom.ProtractorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProtractorBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final FrameBinding2 headerSection;

	public final ToolbarTitleBinding secondarySection;

	public final ProtractorView protractor;

	private ProtractorBinding(LinearLayout rootView, FrameBinding2 headerSection,
			ToolbarTitleBinding secondarySection, ProtractorView protractor) {
		this.rootView = rootView;
		this.headerSection = headerSection;
		this.secondarySection = secondarySection;
		this.protractor = protractor;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static ProtractorBinding bind(View rootView) {
		int id;
		// id is set before every search so that, after a break, it identifies the missing view. If
		// the header section exists but secondary_section does not, the header's nested binding
		// has already been built and the error names ResourceIds.secondary_section.
		missingId: {
			id = ResourceIds.header_section;
			View headerSection = ViewBindings.findChildViewById(rootView, id);
			if (headerSection == null) {
				break missingId;
			}
			FrameBinding2 headerSectionBinding = FrameBinding2.bind(headerSection);

			id = ResourceIds.secondary_section;
			View secondarySection = ViewBindings.findChildViewById(rootView, id);
			if (secondarySection == null) {
				break missingId;
			}
			ToolbarTitleBinding secondarySectionBinding = ToolbarTitleBinding.bind(secondarySection);

			id = ResourceIds.protractor;
			ProtractorView protractor = ViewBindings.findChildViewById(rootView, id);
			if (protractor == null) {
				break missingId;
			}

			return new ProtractorBinding((LinearLayout) rootView, headerSectionBinding,
					secondarySectionBinding, protractor);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static ProtractorBinding inflate(LayoutInflater inflater) {
		// Convenience overload with no parent and no attach.
		return inflate(inflater, null, false);
	}

	public static ProtractorBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(Layout.protractor, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
