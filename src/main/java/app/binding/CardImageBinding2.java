/*
 * Wraps a card layout whose root is a MaterialCardView and exposes its icon image and label text
 * as typed fields. inflate builds the view tree from the card_image layout, optionally adds it to
 * the parent, and then hands the root to bind. bind looks up both children in order and either
 * returns a binding or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import app.resources.ResourceIds;
import app.resources.Layout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardImageBinding2 implements ViewBinding {
	private final MaterialCardView rootView;

	public final AppCompatImageView icon;

	public final AppCompatTextView label;

	private CardImageBinding2(MaterialCardView rootView, AppCompatImageView icon,
			AppCompatTextView label) {
		this.rootView = rootView;
		this.icon = icon;
		this.label = label;
	}

	@Override
	public MaterialCardView getRoot() {
		return rootView;
	}

	public static CardImageBinding2 bind(View rootView) {
		int id;
		// id is reassigned before each lookup. When a lookup fails and breaks out of this block,
		// id still holds the id that was not found, so that id alone is reported after the block.
		missingId: {
			id = ResourceIds.card_icon;
			AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = ResourceIds.card_label;
			AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
			if (label == null) {
				break missingId;
			}

			return new CardImageBinding2((MaterialCardView) rootView, icon, label);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static CardImageBinding2 inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(Layout.card_image, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
