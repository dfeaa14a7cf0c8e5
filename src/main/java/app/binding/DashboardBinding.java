/*
 * Wraps the dashboard layout and keeps typed references to its fourteen required child views: a
 * constraint barrier, header and footer section bindings, a line chart, a card, a
 * PointerSpeedometer gauge and eight text views. inflate inflates Layout.dashboard and passes the
 * root to bind. bind searches the ids in field order, builds the two section bindings from their
 * found views, and stops at the first id with no match, throwing with that id's resource name. The
 * header and footer ids are the same ones used by ContentStubsBinding and TableScreenBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

import app.resources.Layout;
import app.resources.ResourceIds;
import e.sk.unitconverter.ui.custom.gauge.PointerSpeedometer;

public final class DashboardBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Looked up first, so a layout without it reports resId2131361974 even when other views are
     * missing too.
     */
    public final Barrier barrier;
    /**
     * Built from the child with id resId2131362326, which is bound before any view after it is
     * searched.
     */
    public final FrameBinding2 headerSection;
    public final ToolbarTitleBinding footerSection;
    public final LineChart chart;
    public final MaterialCardView card;
    /**
     * The gauge's class is this app's own PointerSpeedometer, and the found view must be of that
     * class for the assignment in bind to succeed.
     */
    public final PointerSpeedometer gauge;
    /**
     * The eight value texts are looked up in field order, from resId2131362864 to resId2131362922,
     * each from its own constant.
     */
    public final AppCompatTextView valueFirst;
    public final AppCompatTextView valueSecond;
    public final AppCompatTextView valueThird;
    public final AppCompatTextView valueFourth;
    public final AppCompatTextView valueFifth;
    public final AppCompatTextView valueSixth;
    public final AppCompatTextView valueSeventh;
    public final AppCompatTextView valueEighth;

    /**
     * Only bind calls this, after every lookup succeeded, so no field is null.
     */
    private DashboardBinding(LinearLayout rootView, Barrier barrier, FrameBinding2 headerSection, ToolbarTitleBinding footerSection, LineChart chart, MaterialCardView card, PointerSpeedometer gauge, AppCompatTextView valueFirst, AppCompatTextView valueSecond, AppCompatTextView valueThird, AppCompatTextView valueFourth, AppCompatTextView valueFifth, AppCompatTextView valueSixth, AppCompatTextView valueSeventh, AppCompatTextView valueEighth) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.chart = chart;
        this.card = card;
        this.gauge = gauge;
        this.valueFirst = valueFirst;
        this.valueSecond = valueSecond;
        this.valueThird = valueThird;
        this.valueFourth = valueFourth;
        this.valueFifth = valueFifth;
        this.valueSixth = valueSixth;
        this.valueSeventh = valueSeventh;
        this.valueEighth = valueEighth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can build the root's layout params; attaching is
        // done by the explicit addView below.
        View root = inflater.inflate(Layout.dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a child is missing, the exception comes after any attach, leaving the root inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static DashboardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.resId2131361974;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = ResourceIds.resId2131362326;
                View headerSection = ViewBindings.findChildViewById(rootView, id);
                if (headerSection != null) {
                    FrameBinding2 binding7 = FrameBinding2.bind(headerSection);
                    id = ResourceIds.resId2131362353;
                    View footerSection = ViewBindings.findChildViewById(rootView, id);
                    if (footerSection != null) {
                        ToolbarTitleBinding binding8 = ToolbarTitleBinding.bind(footerSection);
                        id = ResourceIds.resId2131362394;
                        // The result type is inferred from the variable, so a view with this id
                        // that is not a LineChart throws ClassCastException rather than reaching
                        // the null check.
                        LineChart chart = ViewBindings.findChildViewById(rootView, id);
                        if (chart != null) {
                            id = ResourceIds.resId2131362491;
                            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
                            if (card != null) {
                                id = ResourceIds.resId2131362602;
                                PointerSpeedometer gauge = ViewBindings.findChildViewById(rootView, id);
                                if (gauge != null) {
                                    id = ResourceIds.resId2131362864;
                                    AppCompatTextView valueFirst = ViewBindings.findChildViewById(rootView, id);
                                    if (valueFirst != null) {
                                        id = ResourceIds.resId2131362867;
                                        AppCompatTextView valueSecond = ViewBindings.findChildViewById(rootView, id);
                                        if (valueSecond != null) {
                                            id = ResourceIds.resId2131362878;
                                            AppCompatTextView valueThird = ViewBindings.findChildViewById(rootView, id);
                                            if (valueThird != null) {
                                                id = ResourceIds.resId2131362912;
                                                AppCompatTextView valueFourth = ViewBindings.findChildViewById(rootView, id);
                                                if (valueFourth != null) {
                                                    id = ResourceIds.resId2131362913;
                                                    AppCompatTextView valueFifth = ViewBindings.findChildViewById(rootView, id);
                                                    if (valueFifth != null) {
                                                        id = ResourceIds.resId2131362914;
                                                        AppCompatTextView valueSixth = ViewBindings.findChildViewById(rootView, id);
                                                        if (valueSixth != null) {
                                                            id = ResourceIds.resId2131362915;
                                                            AppCompatTextView valueSeventh = ViewBindings.findChildViewById(rootView, id);
                                                            if (valueSeventh != null) {
                                                                id = ResourceIds.resId2131362922;
                                                                AppCompatTextView valueEighth = ViewBindings.findChildViewById(rootView, id);
                                                                if (valueEighth != null) {
                                                                    // Reached only when all fourteen lookups found a
                                                                    // view; the root is cast to LinearLayout only here.
                                                                    return new DashboardBinding((LinearLayout) rootView, barrier, binding7, binding8, chart, card, gauge, valueFirst, valueSecond, valueThird, valueFourth, valueFifth, valueSixth, valueSeventh, valueEighth);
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
        // Builds the message from the full resource name of the id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
