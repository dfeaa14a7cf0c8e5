/*
 * Binds a row layout whose root is a ConstraintLayout, exposing an icon and three text views for
 * title, subtitle and value. inflate builds the tree from image_text_row, optionally adds it to
 * the given parent, and hands it to bind. bind finds the four children in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import app.resources.Layout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextRowBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final AppCompatImageView icon;

	public final AppCompatTextView subtitleText;

	public final AppCompatTextView titleText;

	public final AppCompatTextView valueText;

	private ImageTextRowBinding(ConstraintLayout rootView, AppCompatImageView icon,
			AppCompatTextView subtitleText, AppCompatTextView titleText,
			AppCompatTextView valueText) {
		this.rootView = rootView;
		this.icon = icon;
		this.subtitleText = subtitleText;
		this.titleText = titleText;
		this.valueText = valueText;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ImageTextRowBinding bind(View rootView) {
		int id;
		// The id assigned before each lookup survives the break, so the error after this block
		// names that id rather than the last one in the list.
		missingId: {
			id = ResourceIds.icon;
			AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = ResourceIds.subtitle_text;
			AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}

			id = ResourceIds.title_text;
			AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = ResourceIds.value_text;
			AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
			if (valueText == null) {
				break missingId;
			}

			// Reached only when all four lookups return views; the root itself must be a
			// ConstraintLayout for this cast to succeed.
			return new ImageTextRowBinding((ConstraintLayout) rootView, icon, subtitleText, titleText,
					valueText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static ImageTextRowBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(Layout.image_text_row, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
