/*
 * Wraps one inflated content layout and keeps typed references to its sixteen required child
 * views: three section bindings, a title text and twelve view stubs. Callers get an instance from
 * inflate, which inflates the layout and hands the root to bind, or from bind on a view that
 * already holds the layout. bind looks up each child by id in a fixed order and builds the three
 * section bindings from their found views. The first lookup that returns null ends the search with
 * an exception naming that id, so an instance exists only when every child was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class ContentStubsBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts the passed view to LinearLayout, so a root of any other
     * class fails with a ClassCastException.
     */
    private final LinearLayout rootView;
    /**
     * Built from the child with id resId2131362326, the same header id that DashboardBinding and
     * TableScreenBinding look up.
     */
    public final FrameBinding2 headerSection;
    public final ButtonPairBinding bodySection;
    /**
     * Built from the child with id resId2131362353, the footer id shared by ContentStubsBinding,
     * DashboardBinding, ListScreenBinding and TableScreenBinding.
     */
    public final ToolbarTitleBinding footerSection;
    public final AppCompatTextView titleText;
    /**
     * The stubs are held as found at bind time. Inflating a ViewStub replaces it in its parent, so
     * after that these fields point at a detached stub, and the inflated view has to be taken from
     * the stub's inflate return value.
     */
    public final ViewStub firstStub;
    public final ViewStub secondStub;
    public final ViewStub thirdStub;
    public final ViewStub fourthStub;
    public final ViewStub fifthStub;
    public final ViewStub sixthStub;
    public final ViewStub seventhStub;
    public final ViewStub eighthStub;
    public final ViewStub ninthStub;
    public final ViewStub tenthStub;
    public final ViewStub eleventhStub;
    public final ViewStub twelfthStub;

    /**
     * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
     */
    private ContentStubsBinding(LinearLayout rootView, FrameBinding2 headerSection, ButtonPairBinding bodySection, ToolbarTitleBinding footerSection, AppCompatTextView titleText, ViewStub firstStub, ViewStub secondStub, ViewStub thirdStub, ViewStub fourthStub, ViewStub fifthStub, ViewStub sixthStub, ViewStub seventhStub, ViewStub eighthStub, ViewStub ninthStub, ViewStub tenthStub, ViewStub eleventhStub, ViewStub twelfthStub) {
        this.rootView = rootView;
        this.headerSection = headerSection;
        this.bodySection = bodySection;
        this.footerSection = footerSection;
        this.titleText = titleText;
        this.firstStub = firstStub;
        this.secondStub = secondStub;
        this.thirdStub = thirdStub;
        this.fourthStub = fourthStub;
        this.fifthStub = fifthStub;
        this.sixthStub = sixthStub;
        this.seventhStub = seventhStub;
        this.eighthStub = eighthStub;
        this.ninthStub = ninthStub;
        this.tenthStub = tenthStub;
        this.eleventhStub = eleventhStub;
        this.twelfthStub = twelfthStub;
    }

    /**
     * Returns the view given to bind; it is in a parent only if the caller's inflate call asked
     * for attaching.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is left
     * unattached.
     */
    @NonNull
    public static ContentStubsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static ContentStubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent here while passing false lets the inflater build the root's layout params
        // from parent, and leaves the attaching to the explicit addView below.
        View root = inflater.inflate(Layout.contentStubs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the exception is thrown while the
        // root is already inside parent.
        return bind(root);
    }

    /**
     * Each step writes its id into id before searching, so when a search returns null the nested
     * ifs fall through with id still naming that view. Example: if the header and body are found
     * but resId2131362353 has no match, nothing after the footer is searched and the message names
     * resId2131362353.
     */
    @NonNull
    public static ContentStubsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.resId2131362326;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection != null) {
                // The section binding is built at once from the found view, before later ids are
                // checked, so its own work runs even if a later view turns out to be missing.
                FrameBinding2 binding3 = FrameBinding2.bind(headerSection);
                id = ResourceIds.resId2131362327;
                View bodySection = ViewBindings.findChildViewById(rootView, id);
                if (bodySection != null) {
                    ButtonPairBinding binding4 = ButtonPairBinding.bind(bodySection);
                    id = ResourceIds.resId2131362353;
                    View footerSection = ViewBindings.findChildViewById(rootView, id);
                    if (footerSection != null) {
                        ToolbarTitleBinding binding5 = ToolbarTitleBinding.bind(footerSection);
                        id = ResourceIds.resId2131362934;
                        // The result type is inferred from the variable, so a view with this id
                        // that is not an AppCompatTextView throws ClassCastException instead of
                        // reaching the null check.
                        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ResourceIds.resId2131363010;
                            // The stubs are checked in field order, from resId2131363010 through
                            // resId2131363021, and only the first absent one is reported.
                            ViewStub firstStub = ViewBindings.findChildViewById(rootView, id);
                            if (firstStub != null) {
                                id = ResourceIds.resId2131363011;
                                ViewStub secondStub = ViewBindings.findChildViewById(rootView, id);
                                if (secondStub != null) {
                                    id = ResourceIds.resId2131363012;
                                    ViewStub thirdStub = ViewBindings.findChildViewById(rootView, id);
                                    if (thirdStub != null) {
                                        id = ResourceIds.resId2131363013;
                                        ViewStub fourthStub = ViewBindings.findChildViewById(rootView, id);
                                        if (fourthStub != null) {
                                            id = ResourceIds.resId2131363014;
                                            ViewStub fifthStub = ViewBindings.findChildViewById(rootView, id);
                                            if (fifthStub != null) {
                                                id = ResourceIds.resId2131363015;
                                                ViewStub sixthStub = ViewBindings.findChildViewById(rootView, id);
                                                if (sixthStub != null) {
                                                    id = ResourceIds.resId2131363016;
                                                    ViewStub seventhStub = ViewBindings.findChildViewById(rootView, id);
                                                    if (seventhStub != null) {
                                                        id = ResourceIds.resId2131363017;
                                                        ViewStub eighthStub = ViewBindings.findChildViewById(rootView, id);
                                                        if (eighthStub != null) {
                                                            id = ResourceIds.resId2131363018;
                                                            ViewStub ninthStub = ViewBindings.findChildViewById(rootView, id);
                                                            if (ninthStub != null) {
                                                                id = ResourceIds.resId2131363019;
                                                                ViewStub tenthStub = ViewBindings.findChildViewById(rootView, id);
                                                                if (tenthStub != null) {
                                                                    id = ResourceIds.resId2131363020;
                                                                    ViewStub eleventhStub = ViewBindings.findChildViewById(rootView, id);
                                                                    if (eleventhStub != null) {
                                                                        id = ResourceIds.resId2131363021;
                                                                        ViewStub twelfthStub = ViewBindings.findChildViewById(rootView, id);
                                                                        if (twelfthStub != null) {
                                                                            // Reached only when all sixteen lookups returned
                                                                            // non-null; the root is cast only at this point.
                                                                            return new ContentStubsBinding((LinearLayout) rootView, binding3, binding4, binding5, titleText, firstStub, secondStub, thirdStub, fourthStub, fifthStub, sixthStub, seventhStub, eighthStub, ninthStub, tenthStub, eleventhStub, twelfthStub);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the view that was not found, and getResourceName turns it into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
