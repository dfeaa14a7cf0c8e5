/*
 * Binds a keypad whose root is a MaterialCardView: eleven text buttons, five image buttons and
 * four LinearLayout rows, twenty child views in all. Only bind exists, so the caller passes an
 * inflated view. bind fetches each child by its ResourceIds constant in a fixed order: button1 to
 * button10, then the image buttons with button11 between the second and third, then the rows. It
 * builds the binding only if none is missing. The first absent ID ends the search with a
 * NullPointerException naming that resource, so this order decides which ID is reported.
 */
package app.binding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class KeypadBinding implements ViewBinding {
    /**
     * Typed MaterialCardView, unlike the LinearLayout or ConstraintLayout roots of the other
     * bindings here. bind casts the given root to this class, so a view with another root type
     * fails with ClassCastException after all twenty children are found.
     */
    @androidx.annotation.NonNull
    private final com.google.android.material.card.MaterialCardView rootView;

    /**
     * button1 to button10 map directly to ResourceIds.button1 to button10 and are looked up in
     * that order, before any image button.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton button1;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton button2;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton button3;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton button4;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton button5;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton button6;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton button7;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton button8;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton button9;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton button10;

    /**
     * imageButton1 and imageButton2 are looked up right after button10. The layout must use
     * AppCompatImageButton or a subclass under these IDs for the cast in bind to pass.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageButton imageButton1;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageButton imageButton2;

    /**
     * Declared and looked up between imageButton2 and imageButton3, not with the other text
     * buttons. Keep that position in sync across the fields, the constructor and bind.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton button11;

    /**
     * imageButton3 to imageButton5 follow button11 and complete the image buttons before the rows
     * are looked up.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageButton imageButton3;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageButton imageButton4;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageButton imageButton5;

    /**
     * row1 to row4 are the last four lookups. They are typed LinearLayout, so a container of
     * another class under these IDs fails the cast.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout row1;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout row2;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout row3;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout row4;

    /**
     * Private and called only from bind. The parameter order mirrors the field declarations,
     * including button11 sitting between the image buttons.
     */
    private KeypadBinding(@androidx.annotation.NonNull com.google.android.material.card.MaterialCardView rootView,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton button1,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton button2,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton button3,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton button4,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton button5,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton button6,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton button7,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton button8,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton button9,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton button10,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageButton imageButton1,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageButton imageButton2,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton button11,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageButton imageButton3,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageButton imageButton4,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageButton imageButton5,
            @androidx.annotation.NonNull android.widget.LinearLayout row1,
            @androidx.annotation.NonNull android.widget.LinearLayout row2,
            @androidx.annotation.NonNull android.widget.LinearLayout row3,
            @androidx.annotation.NonNull android.widget.LinearLayout row4) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.button10 = button10;
        this.imageButton1 = imageButton1;
        this.imageButton2 = imageButton2;
        this.button11 = button11;
        this.imageButton3 = imageButton3;
        this.imageButton4 = imageButton4;
        this.imageButton5 = imageButton5;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
    }

    @Override
    @androidx.annotation.NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static KeypadBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id is assigned before each lookup, so after a break it names the view that came back
        // null.
        int id;
        missingId: {
            id = ResourceIds.button1;
            // The result is cast right away. A null passes the cast and is caught by the check
            // below, while a view of the wrong class throws ClassCastException here instead of
            // producing the missing-view message.
            androidx.appcompat.widget.AppCompatButton button1 = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (button1 != null) {
                id = ResourceIds.button2;
                androidx.appcompat.widget.AppCompatButton button2 = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (button2 != null) {
                    id = ResourceIds.button3;
                    androidx.appcompat.widget.AppCompatButton button3 = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                    if (button3 != null) {
                        id = ResourceIds.button4;
                        androidx.appcompat.widget.AppCompatButton button4 = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                        if (button4 != null) {
                            id = ResourceIds.button5;
                            androidx.appcompat.widget.AppCompatButton button5 = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                            if (button5 != null) {
                                id = ResourceIds.button6;
                                androidx.appcompat.widget.AppCompatButton button6 = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                if (button6 != null) {
                                    id = ResourceIds.button7;
                                    androidx.appcompat.widget.AppCompatButton button7 = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                    if (button7 != null) {
                                        id = ResourceIds.button8;
                                        androidx.appcompat.widget.AppCompatButton button8 = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                        if (button8 != null) {
                                            id = ResourceIds.button9;
                                            androidx.appcompat.widget.AppCompatButton button9 = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                            if (button9 != null) {
                                                id = ResourceIds.button10;
                                                androidx.appcompat.widget.AppCompatButton button10 = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                if (button10 != null) {
                                                    id = ResourceIds.imageButton1;
                                                    androidx.appcompat.widget.AppCompatImageButton imageButton1 = (androidx.appcompat.widget.AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                                                    if (imageButton1 != null) {
                                                        id = ResourceIds.imageButton2;
                                                        androidx.appcompat.widget.AppCompatImageButton imageButton2 = (androidx.appcompat.widget.AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (imageButton2 != null) {
                                                            id = ResourceIds.button11;
                                                            // The button11 lookup sits between the image
                                                            // buttons, matching the field and constructor order.
                                                            // If both button11 and imageButton1 are missing,
                                                            // imageButton1 is the one reported.
                                                            androidx.appcompat.widget.AppCompatButton button11 = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                            if (button11 != null) {
                                                                id = ResourceIds.imageButton3;
                                                                androidx.appcompat.widget.AppCompatImageButton imageButton3 = (androidx.appcompat.widget.AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                if (imageButton3 != null) {
                                                                    id = ResourceIds.imageButton4;
                                                                    androidx.appcompat.widget.AppCompatImageButton imageButton4 = (androidx.appcompat.widget.AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                    if (imageButton4 != null) {
                                                                        id = ResourceIds.imageButton5;
                                                                        androidx.appcompat.widget.AppCompatImageButton imageButton5 = (androidx.appcompat.widget.AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                        if (imageButton5 != null) {
                                                                            id = ResourceIds.row1;
                                                                            android.widget.LinearLayout row1 = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (row1 != null) {
                                                                                id = ResourceIds.row2;
                                                                                android.widget.LinearLayout row2 = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (row2 != null) {
                                                                                    id = ResourceIds.row3;
                                                                                    android.widget.LinearLayout row3 = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (row3 != null) {
                                                                                        id = ResourceIds.row4;
                                                                                        android.widget.LinearLayout row4 = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (row4 != null) {
                                                                                            // Reached only when all twenty lookups returned
                                                                                            // non-null. Eleven arguments share AppCompatButton,
                                                                                            // five share AppCompatImageButton and four share
                                                                                            // LinearLayout, so swapped positions would still
                                                                                            // compile; keep the order exactly as in the
                                                                                            // constructor.
                                                                                            return new KeypadBinding((com.google.android.material.card.MaterialCardView) rootView, button1, button2, button3, button4, button5, button6, button7, button8, button9, button10, imageButton1, imageButton2, button11, imageButton3, imageButton4, imageButton5, row1, row2, row3, row4);
                                                                                        }
                                                                                        // Each break leaves the labelled block with id
                                                                                        // unchanged; the nesting exists only so the search
                                                                                        // stops at the first null.
                                                                                        break missingId;
                                                                                    }
                                                                                    break missingId;
                                                                                }
                                                                                break missingId;
                                                                            }
                                                                            break missingId;
                                                                        }
                                                                        break missingId;
                                                                    }
                                                                    break missingId;
                                                                }
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Example: if every button and image button exists but row3 is missing, rows 1 and 2 are
        // found, id is set to ResourceIds.row3 and that lookup returns null. The message then ends
        // with row3's resource name, and row4 is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so every KeypadBinding that bind returns has all
        // twenty fields set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
