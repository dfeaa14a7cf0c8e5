/*
 * Gives typed, final references to the views of the chart dashboard layout, so callers do no id
 * lookups of their own. inflate delegates to inflateInto, which inflates Layout.chartDashboard,
 * optionally attaches it and passes the new root to bind. bind resolves every id below that root
 * in a fixed order and stops at the first one that is absent, throwing the NullPointerException
 * built by missing. It wraps the two included views in their own bindings and passes everything to
 * the private constructor. Each field is set once, so one instance describes one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.resources.Layout;
import app.resources.ResourceIds;

/**
 * Binding for a layout with cards, a LineChart, a scroll view, two linear
 * layouts, progress bars, an action button, text views and the included
 * header frame and toolbar title.
 */
public final class ChartDashboardBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts it to LinearLayout, so the
     * layout's root element must be of that type.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final MaterialCardView summaryCard;
    /**
     * Holds the binding built from the view with id ResourceIds.headerFrame, not the raw view.
     * footer likewise wraps the view found under ResourceIds.footerToolbar.
     */
    @NonNull public final FrameBinding2 header;
    @NonNull public final ToolbarTitleBinding footer;
    @NonNull public final LineChart chart;
    @NonNull public final NestedScrollView scrollView;
    /**
     * Set from the view with id ResourceIds.dashboardLeftColumn. The next field comes from
     * dashboardRightColumn and the button field from dashboardActionButton, so match these fields
     * to layout ids by this mapping, not by their names.
     */
    @NonNull public final LinearLayout llNoSensorActMtlDtctr;
    @NonNull public final LinearLayout llContainerActMtlDtctr;
    @NonNull public final MaterialButton mbtnDetectionToggleActMtlDtctr;
    @NonNull public final MaterialCardView cardOne;
    @NonNull public final MaterialCardView cardTwo;
    @NonNull public final MaterialCardView cardThree;
    @NonNull public final MaterialCardView cardFour;
    @NonNull public final ProgressBar progressOne;
    @NonNull public final ProgressBar progressTwo;
    @NonNull public final ProgressBar progressThree;
    @NonNull public final AppCompatTextView labelOne;
    @NonNull public final AppCompatTextView labelTwo;
    @NonNull public final AppCompatTextView labelThree;
    @NonNull public final AppCompatTextView labelFour;

    /**
     * Only bind calls this constructor. Several parameters share a type (four cards, three
     * progress bars, four labels), so swapping two arguments still compiles but silently binds the
     * wrong view. The argument order in bind must follow this list exactly.
     */
    private ChartDashboardBinding(
        @NonNull LinearLayout rootView,
        @NonNull MaterialCardView summaryCard,
        @NonNull FrameBinding2 header,
        @NonNull ToolbarTitleBinding footer,
        @NonNull LineChart chart,
        @NonNull NestedScrollView scrollView,
        @NonNull LinearLayout leftColumn,
        @NonNull LinearLayout rightColumn,
        @NonNull MaterialButton actionButton,
        @NonNull MaterialCardView cardOne,
        @NonNull MaterialCardView cardTwo,
        @NonNull MaterialCardView cardThree,
        @NonNull MaterialCardView cardFour,
        @NonNull ProgressBar progressOne,
        @NonNull ProgressBar progressTwo,
        @NonNull ProgressBar progressThree,
        @NonNull AppCompatTextView labelOne,
        @NonNull AppCompatTextView labelTwo,
        @NonNull AppCompatTextView labelThree,
        @NonNull AppCompatTextView labelFour) {
        this.rootView = rootView;
        this.summaryCard = summaryCard;
        this.header = header;
        this.footer = footer;
        this.chart = chart;
        this.scrollView = scrollView;
        this.llNoSensorActMtlDtctr = leftColumn;
        this.llContainerActMtlDtctr = rightColumn;
        this.mbtnDetectionToggleActMtlDtctr = actionButton;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.progressThree = progressThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
     * without a cast.
     */
    @Override public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static ChartDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created without parent layout params and
        // is left detached for the caller to add.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ChartDashboardBinding inflateInto(@NonNull LayoutInflater inflater,
                                                    @Nullable android.view.ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot stays false even when attaching. The inflater still uses parent to build
        // the root's layout params, and with false it returns the inflated view itself rather than
        // parent, which is the root bind needs.
        View root = inflater.inflate(Layout.chartDashboard, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ChartDashboardBinding bind(@NonNull View rootView) {
        // Each lookup is checked at once, so only the first absent id in this order is reported.
        // For example, if both the chart and the scroll view are absent, the message names
        // dashboardChart. The result is typed by the variable it is assigned to, so a view of
        // another class under the same id fails with a cast error, not this check.
        MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, ResourceIds.dashboardSummaryCard);
        if (summaryCard == null) throw missing(ResourceIds.dashboardSummaryCard, rootView);
        View header = ViewBindings.findChildViewById(rootView, ResourceIds.headerFrame);
        if (header == null) throw missing(ResourceIds.headerFrame, rootView);
        // Only the view found for headerFrame is handed to FrameBinding2.bind. Any exception from
        // that call propagates out of this bind before the later ids are checked.
        FrameBinding2 headerBinding = FrameBinding2.bind(header);
        View footer = ViewBindings.findChildViewById(rootView, ResourceIds.footerToolbar);
        if (footer == null) throw missing(ResourceIds.footerToolbar, rootView);
        ToolbarTitleBinding footerBinding = ToolbarTitleBinding.bind(footer);
        LineChart chart = ViewBindings.findChildViewById(rootView, ResourceIds.dashboardChart);
        if (chart == null) throw missing(ResourceIds.dashboardChart, rootView);
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, ResourceIds.dashboardScroll);
        if (scrollView == null) throw missing(ResourceIds.dashboardScroll, rootView);
        LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, ResourceIds.dashboardLeftColumn);
        if (leftColumn == null) throw missing(ResourceIds.dashboardLeftColumn, rootView);
        LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, ResourceIds.dashboardRightColumn);
        if (rightColumn == null) throw missing(ResourceIds.dashboardRightColumn, rootView);
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, ResourceIds.dashboardActionButton);
        if (actionButton == null) throw missing(ResourceIds.dashboardActionButton, rootView);
        MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, ResourceIds.dashboardCardOne);
        if (cardOne == null) throw missing(ResourceIds.dashboardCardOne, rootView);
        MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, ResourceIds.dashboardCardTwo);
        if (cardTwo == null) throw missing(ResourceIds.dashboardCardTwo, rootView);
        MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, ResourceIds.dashboardCardThree);
        if (cardThree == null) throw missing(ResourceIds.dashboardCardThree, rootView);
        MaterialCardView cardFour = ViewBindings.findChildViewById(rootView, ResourceIds.dashboardCardFour);
        if (cardFour == null) throw missing(ResourceIds.dashboardCardFour, rootView);
        ProgressBar progressOne = ViewBindings.findChildViewById(rootView, ResourceIds.dashboardProgressOne);
        if (progressOne == null) throw missing(ResourceIds.dashboardProgressOne, rootView);
        ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, ResourceIds.dashboardProgressTwo);
        if (progressTwo == null) throw missing(ResourceIds.dashboardProgressTwo, rootView);
        ProgressBar progressThree = ViewBindings.findChildViewById(rootView, ResourceIds.dashboardProgressThree);
        if (progressThree == null) throw missing(ResourceIds.dashboardProgressThree, rootView);
        AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, ResourceIds.dashboardLabelOne);
        if (labelOne == null) throw missing(ResourceIds.dashboardLabelOne, rootView);
        AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, ResourceIds.dashboardLabelTwo);
        if (labelTwo == null) throw missing(ResourceIds.dashboardLabelTwo, rootView);
        AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, ResourceIds.dashboardLabelThree);
        if (labelThree == null) throw missing(ResourceIds.dashboardLabelThree, rootView);
        AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, ResourceIds.dashboardLabelFour);
        if (labelFour == null) throw missing(ResourceIds.dashboardLabelFour, rootView);
        // The root is cast only after every child has been found, so a missing child is reported
        // ahead of a wrong root type. A non-LinearLayout root with all children present ends in
        // ClassCastException.
        return new ChartDashboardBinding((LinearLayout) rootView, 
            summaryCard, headerBinding, footerBinding, chart, scrollView, leftColumn, rightColumn, actionButton, cardOne, cardTwo, cardThree, cardFour, progressOne, progressTwo, progressThree, labelOne, labelTwo, labelThree, labelFour);
    }

    /**
     * Returns rather than throws the exception, so each call site writes throw missing(...) and
     * the compiler sees that branch end. The message carries the resource name of id in
     * package:type/entry form, resolved through the root's Resources.
     */
    private static NullPointerException missing(int id, View root) {
        return new NullPointerException(
            "Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
