/*
 * Binds a toolbar include whose root is a Toolbar holding a title text view under
 * ResourceIds.textViewTitle. The other bindings here call bind on their included toolbar view, so
 * a failure here ends their bind as well; it casts the root, finds the title once and throws with
 * the id's resource name if it is missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ToolbarTitleBinding implements ViewBinding {
  private final Toolbar rootView;

  /**
   * Same reference as rootView; bind passes the cast root for both parameters.
   */
  public final Toolbar toolbar;

  public final AppCompatTextView textViewTitle;

  /** The title under the name the screens use: textViewTitle itself. */
  public final AppCompatTextView toolbarTitle;

  private ToolbarTitleBinding(@NonNull final Toolbar rootView, @NonNull final Toolbar toolbar,
      @NonNull final AppCompatTextView textViewTitle) {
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
  public static ToolbarTitleBinding bind(@NonNull final View rootView) {
    // Cast first: a root that is not a Toolbar throws ClassCastException before the title is
    // searched for.
    final Toolbar toolbar = (Toolbar) rootView;

    final int id = ResourceIds.textViewTitle;
    final AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
    if (textViewTitle == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The second cast repeats the first on the same object and cannot fail once the first has
    // passed.
    return new ToolbarTitleBinding((Toolbar) rootView, toolbar, textViewTitle);
  }
}
