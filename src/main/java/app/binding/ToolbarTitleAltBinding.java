/*
 * Binds a toolbar whose root is itself a Toolbar and whose title text view is found under
 * ResourceIds.textViewTitleAlt. bind casts the root, looks up the title once and throws naming the
 * id if it is absent; the title is then exposed under two field names that refer to the same view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ToolbarTitleAltBinding implements ViewBinding {
  /**
   * rootView and toolbar hold the same object, since bind passes the cast root for both.
   */
  private final Toolbar rootView;

  public final Toolbar toolbar;

  public final AppCompatTextView textViewTitle;

  /** The title under the name the settings screen uses: textViewTitle itself. */
  public final AppCompatTextView toolbarTitle;

  private ToolbarTitleAltBinding(@NonNull final Toolbar rootView,
      @NonNull final Toolbar toolbar, @NonNull final AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textViewTitle = textViewTitle;
    this.toolbarTitle = textViewTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleAltBinding bind(@NonNull final View rootView) {
    // The cast runs before the lookup, so a root that is not a Toolbar throws ClassCastException
    // without any missing-id message.
    final Toolbar toolbar = (Toolbar) rootView;

    // Looks up ResourceIds.textViewTitleAlt rather than the textViewTitle id that
    // ToolbarTitleBinding reads.
    final int id = ResourceIds.textViewTitleAlt;
    final AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
    if (textViewTitle == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToolbarTitleAltBinding((Toolbar) rootView, toolbar, textViewTitle);
  }
}
