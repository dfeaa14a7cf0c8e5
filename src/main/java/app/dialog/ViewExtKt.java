/*
 * Static View helpers: three set the visibility to VISIBLE, GONE or INVISIBLE, and
 * setOnClickAction adapts a Kotlin Function0 to a click listener.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewExtKt {

    /**
     * setVisibility(View.VISIBLE);
     */
    public static final void show(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }

    /**
     * setVisibility(View.GONE);
     */
    public static final void hide(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // GONE also frees the view's layout space, unlike INVISIBLE in invisible().
        view.setVisibility(View.GONE);
    }

    /**
     * setVisibility(View.INVISIBLE);
     */
    public static final void invisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Set on click action for a view
     */

    public static final void setOnClickAction(View view, Function0 action) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        // The new listener replaces any listener set before it; on each click it calls
        // runClickAction, which ignores the clicked view and invokes the action with no arguments.
        view.setOnClickListener(v -> runClickAction(action, v));
    }

    private static final void runClickAction(Function0 action, View it) {
        Intrinsics.checkNotNullParameter(action, "$action");
        action.invoke();
    }
}
