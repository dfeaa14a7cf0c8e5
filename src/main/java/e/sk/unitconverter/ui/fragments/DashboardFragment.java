/*
 * Shows the dashboard: a grid of unit categories built from resource arrays, with a header that
 * spans both columns, and a tap on a category opening the converter activity for it. Beneath the
 * list it hosts an adaptive banner ad that is created for each view and loaded once after the
 * first layout, only when FormatUtils allows ads for the stored preferences and consent. The
 * fragment pauses, resumes and destroys the banner along with its own lifecycle. PreferenceStore
 * and ConsentManager are resolved from Koin lazily, on first use.
 */
package e.sk.unitconverter.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import ui.adapters.UnitAdapter;
import app.base.ViewBindingFragment;
import app.binding.FrameRecyclerBinding;
import app.core.ConsentManager;
import app.core.SpacingItemDecoration;
import res.ArrayResources;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.units.FormatUtils;
import app.units.PreferenceStore;

import e.sk.unitconverter.model.UnitHeaderModel;
import e.sk.unitconverter.model.UnitModel;
import e.sk.unitconverter.ui.activities.ContainerUnitActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import resources.DimenResources;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

import java.util.ArrayList;
import java.util.Arrays;

public final class DashboardFragment extends ViewBindingFragment<FrameRecyclerBinding> {
    /**
     * Created in setupRecycler, which must run before populateUnits because populateUnits notifies
     * this adapter.
     */
    private UnitAdapter adapter;
    private boolean adLoaded;
    private AdView adView;
    /**
     * The same list instance is handed to the adapter, so populateUnits refills it in place; index
     * 0 holds the header.
     */
    private ArrayList units = new ArrayList();
    /**
     * The Koin lookup runs on the first getService call, and the synchronized mode makes
     * concurrent first calls share one result.
     */
    private final Lazy serviceProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PreferenceStoreProvider(this, null, null));
    private final Lazy settingsProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ConsentManagerProvider(this, null, null));

    /**
     * The adapter calls this with the tapped position as a boxed Number; it returns Unit as
     * Function1 requires.
     */
    final class UnitClickListener extends Lambda implements Function1 {
        UnitClickListener() {
            super(1);
        }

        public final void handleClick(int position) {
            DashboardFragment.this.openConverter(position);
        }

        @Override
        public Object invoke(Object obj) {
            handleClick(((Number) obj).intValue());
            return Unit.INSTANCE;
        }
    }

    private final ConsentManager getSettings() {
        return (ConsentManager) this.settingsProvider.getValue();
    }

    private final PreferenceStore getService() {
        return (PreferenceStore) this.serviceProvider.getValue();
    }

    /**
     * A global layout listener fires on every layout pass and is never removed, so this flag
     * limits the banner to one load per created view.
     */
    private static final void onLayoutReady(DashboardFragment dashboardFragment) {
        if (dashboardFragment.adLoaded) {
            return;
        }
        dashboardFragment.adLoaded = true;
        dashboardFragment.loadAd();
    }

    private final void loadAd() {
        // Nothing loads when the fragment is detached or when canShowAds rejects the current
        // preferences and consent.
        if (getContext() == null || !FormatUtils.Companion.canShowAds(getService(), getSettings())) {
            return;
        }
        BaseAdView bannerAdView = this.adView;
        if (bannerAdView != null) {
            bannerAdView.setAdUnitId("YOUR_AD_UNIT_ID");
        }
        BaseAdView bannerToSize = this.adView;
        if (bannerToSize != null) {
            // The unit id and the size are both set before loadAd, which needs them.
            bannerToSize.setAdSize(getAdSize());
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        BaseAdView bannerToLoad = this.adView;
        if (bannerToLoad != null) {
            bannerToLoad.loadAd(adRequest);
        }
    }

    // Adaptive banner width in dp; falls back to the screen width before the container is laid out.
    private final AdSize getAdSize() {
        Display activityDisplay;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // API 30 and later read the real metrics of the activity's display, and older versions
        // read the metrics of the window manager's default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Activity activity = getActivity();
            if (activity != null && (activityDisplay = activity.getDisplay()) != null) {
                activityDisplay.getRealMetrics(displayMetrics);
            }
        } else {
            Activity activity = getActivity();
            WindowManager windowManager = activity != null ? activity.getWindowManager() : null;
            Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
            if (display != null) {
                display.getMetrics(displayMetrics);
            }
        }
        float density = displayMetrics.density;
        float width = getBinding().container.getWidth();
        if (width == 0.0f) {
            width = displayMetrics.widthPixels;
        }
        // Example: a 1080 px container at density 2.625 gives 411.43, truncated to 411 dp.
        int widthDp = (int) (width / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), widthDp);
    }

    @Override
    public FrameRecyclerBinding inflateBinding() {
        return FrameRecyclerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        BaseAdView bannerAdView = this.adView;
        if (bannerAdView != null) {
            // Releases the banner before the fragment itself is torn down.
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        BaseAdView bannerAdView = this.adView;
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        BaseAdView bannerAdView = this.adView;
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupRecycler();
        populateUnits();
        // When the view is recreated, the banner from the earlier view is destroyed so that only
        // the new one, attached to the new container, stays alive.
        if (this.adView != null) {
            this.adView.destroy();
        }
        AdView bannerAdView = new AdView(requireContext());
        this.adView = bannerAdView;
        // Reset so the new banner gets its own single load.
        this.adLoaded = false;
        getBinding().container.addView(this.adView);
        // Load the banner once, after the container has been laid out and has a width.
        ViewTreeObserver viewTreeObserver = getBinding().container.getViewTreeObserver();
        if (viewTreeObserver != null) {
            // This listener stays registered; the adLoaded guard in onLayoutReady turns later
            // layout passes into no-ops.
            viewTreeObserver.addOnGlobalLayoutListener(() -> onLayoutReady(this));
        }
    }

    private final void setupRecycler() {
        this.adapter = new UnitAdapter(this.units, new UnitClickListener());
        // Two spans, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        // The header spans both columns.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = DashboardFragment.this.adapter.getItemViewType(position);
                // A header gets both spans and so fills the row, while each unit card takes one of
                // the two columns.
                return itemViewType == DashboardFragment.this.adapter.getHeaderViewType() ? 2 : 1;
            }
        });
        // The spacing is read in pixels, the unit the decoration receives.
        int gridSpacing = getResources().getDimensionPixelSize(DimenResources.gridSpacing);
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpacingItemDecoration(gridSpacing));
        recyclerView.setAdapter(this.adapter);
    }

    private final void populateUnits() {
        String[] titles = getResources().getStringArray(ArrayResources.unitTitles);
        TypedArray icons = getResources().obtainTypedArray(ArrayResources.unitIcons);
        ArrayList unitList = this.units;
        // Clearing first keeps recreated views from appending duplicate entries.
        unitList.clear();
        String headerFormat = getString(StringResources.unitsHeaderTitle);
        // The header title is formatted with the number of units, e.g. 20 titles fill its
        // placeholder with 20.
        String headerTitle = String.format(headerFormat, Arrays.copyOf(new Object[]{Integer.valueOf(titles.length)}, 1));
        String headerSubtitle = getString(StringResources.unitsHeaderSubtitle);
        unitList.add(new UnitHeaderModel(headerTitle, headerSubtitle));
        int length = titles.length;
        int titleIndex = 0;
        int iconIndex = 0;
        while (titleIndex < length) {
            // Ids are 1-based while the icon index stays 0-based, so the title at index 0 gets id
            // 1 and the icon at index 0.
            int unitId = iconIndex + 1;
            String title = titles[titleIndex];
            // getResourceId yields 0 when the icon array has no resource at that index.
            this.units.add(new UnitModel(unitId, title, icons.getResourceId(iconIndex, 0), false, 8, null));
            titleIndex++;
            iconIndex = unitId;
        }
        icons.recycle();
        this.adapter.notifyDataSetChanged();
    }

    private final void openConverter(int position) {
        Context context = getContext();
        // Taps that arrive after the fragment has detached are ignored.
        if (context != null) {
            UnitAdapter unitAdapter = this.adapter;
            if (unitAdapter != null) {
                UnitModel unitModel = unitAdapter.getUnitModelAt(position);
                // Passes the unit's id, title and icon resource to the activity along with the
                // ResourceIds.unitConverter value.
                startActivity(ContainerUnitActivity.Companion.newIntent(context, ResourceIds.unitConverter, unitModel.getId(), unitModel.getTitle(), unitModel.getResId()));
            }
        }
    }
}
