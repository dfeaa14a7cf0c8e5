/*
 * Lists the maths units in a two-column grid headed by one full-width row, and starts the maths
 * container activity for the tapped unit, sending two particular positions to an alternate
 * destination. Setup happens in onViewCreated: the adapter is created around unitList, loadUnits
 * rebuilds that list from resources, and a new banner AdView is added to the container. Once the
 * container reports a layout, onLayoutReady triggers loadAd a single time per banner. loadAd
 * checks for a context and for ad permission through the two Koin-injected services, then sizes
 * the banner from the container width.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import e.sk.unitconverter.model.UnitHeaderModel;
import e.sk.unitconverter.model.UnitModel;
import e.sk.unitconverter.ui.activities.ContainerMathsActivity;

import ui.adapters.UnitAdapter;
import app.base.ViewBindingFragment;
import app.binding.RecyclerListBinding;
import app.core.ConsentManager;
import app.core.SpacingItemDecoration;
import resources.ArrayResources;
import app.resources.ResourceIds;
import app.resources.StringResources;
import shared.DimensionResources;
import app.units.AppConstants;
import app.units.FormatUtils;
import app.units.MathFormulas;
import app.units.PreferenceStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Arrays;

public final class MathsFragment extends ViewBindingFragment<RecyclerListBinding> {

    /**
     * Looked up in the fragment's Koin scope on the first getValue, which happens in loadAd;
     * SYNCHRONIZED makes racing first reads share one lookup.
     */
    private final Lazy repository = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            () -> org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null)
    );
    /**
     * Paired with the preference store when loadAd calls isAdAllowed; it is resolved lazily the
     * same way.
     */
    private final Lazy settings = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            () -> org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(ConsentManager.class), null, null)
    );

    private UnitAdapter adapter;
    /**
     * The adapter is given this instance, and loadUnits mutates it in place and then notifies, so
     * the adapter is told about each rebuild.
     */
    private ArrayList unitList;
    private AdView adView;
    /**
     * Stays true after the first layout-driven load attempt, even when loadAd makes no request,
     * until onViewCreated creates another banner.
     */
    private boolean adLoaded;

    public MathsFragment() {
        // Allocated once per fragment instance, so it survives view recreation and is only ever
        // cleared and refilled.
        this.unitList = new ArrayList();
    }

    @Override
    public RecyclerListBinding inflateBinding() {
        // The binding is inflated from the fragment's layout inflater without a parent view.
        RecyclerListBinding binding = RecyclerListBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    /**
     * adView stays null until onViewCreated runs, so this forward and the two below do nothing if they are
     * called before the view exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.adView != null) {
            BaseAdView banner = this.adView;
            Intrinsics.checkNotNull(banner);
            banner.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.adView != null) {
            BaseAdView banner = this.adView;
            Intrinsics.checkNotNull(banner);
            banner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            BaseAdView banner = this.adView;
            Intrinsics.checkNotNull(banner);
            banner.resume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // setupRecyclerView must precede loadUnits, whose final checkNotNull on adapter throws if
        // no adapter has been created.
        this.setupRecyclerView();
        this.loadUnits();
        // If the view is being recreated, the old banner from the earlier view is still referenced
        // here and is destroyed before the new one replaces it.
        if (this.adView != null) {
            this.adView.destroy();
        }
        this.adView = new AdView(this.requireContext());
        // Reset so the listener added below performs one load for this new banner.
        this.adLoaded = false;
        // The banner is appended to the container that getAdSize measures for its width.
        this.getBinding().container.addView(this.adView);
        ViewTreeObserver obs = this.getBinding().container.getViewTreeObserver();
        if (obs != null) {
            // The ad is loaded once after layout, when the container width is known
            obs.addOnGlobalLayoutListener(() -> MathsFragment.onLayoutReady(this));
        }
    }

    private final void loadUnits() {
        // Unit names and icons are matched by position, so the two arrays must share one order; a
        // missing icon entry resolves to 0.
        String[] names = this.getResources().getStringArray(ArrayResources.mathsUnitNames);
        Intrinsics.checkNotNullExpressionValue(names, "getStringArray(...)");
        TypedArray icons = this.getResources().obtainTypedArray(ArrayResources.mathsUnitIcons);
        Intrinsics.checkNotNullExpressionValue(icons, "obtainTypedArray(...)");
        ArrayList unitList = this.unitList;
        // Emptying the list first means a second onViewCreated rebuilds it instead of appending a
        // second header and a duplicate set of units.
        unitList.clear();
        String format = this.getString(StringResources.mathsUnitsCountFormat);
        Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
        // The count string is the format filled with the number of names; 14 names produce the
        // format applied to 14.
        String headerTitle = String.format(format, Arrays.copyOf(new Object[]{names.length}, 1));
        Intrinsics.checkNotNullExpressionValue(headerTitle, "format(format, *args)");
        String mathsUnitsHeader = this.getString(StringResources.mathsUnitsHeader);
        Intrinsics.checkNotNullExpressionValue(mathsUnitsHeader, "getString(...)");
        // The header is inserted before any unit, so it comes first in the list.
        unitList.add(new UnitHeaderModel(headerTitle, mathsUnitsHeader));

        int unitId;
        int index = 0;
        for (int length = names.length; index < length; index = unitId) {
            // Unit ids are 1-based: the name at index 0 gets id 1, and the last of n names gets id
            // n.
            unitId = index + 1;
            String name = names[index];
            Intrinsics.checkNotNullExpressionValue(name, "get(...)");
            int imageRes = icons.getResourceId(index, 0);
            UnitModel unitModel = new UnitModel(unitId, name, imageRes, false, 8, null);
            this.unitList.add(unitModel);
        }
        // Recycling releases the TypedArray; every icon has already been read by the loop above.
        icons.recycle();
        RecyclerView.Adapter adapter = this.adapter;
        Intrinsics.checkNotNull(adapter);
        // The adapter was created over the empty list, so this notification is what makes the
        // filled list appear.
        adapter.notifyDataSetChanged();
    }

    private final void setupRecyclerView() {
        // The click lambda unboxes the position it receives and hands it to openUnit.
        this.adapter = new UnitAdapter(this.unitList, new Function1() {
            @Override
            public Object invoke(Object o) {
                this.onClick(((Number) o).intValue());
                return Unit.INSTANCE;
            }

            public final void onClick(int pos) {
            MathsFragment.this.openUnit(pos);
            }
        });
        // Two spans in a non-reversed layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getActivity(), 2, RecyclerView.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
            UnitAdapter adapter = MathsFragment.this.adapter;
            Intrinsics.checkNotNull(adapter);
            // Header rows fill both grid columns and all other rows fill one, so units pair up two
            // per row.
            return adapter.getItemViewType(position) == MathsFragment.this.adapter.getHeaderViewType() ? 2 : 1;
            }
        });
        // The spacing is read in whole pixels and used by the decoration between grid items.
        final int itemSpacing = this.getResources().getDimensionPixelSize(DimensionResources.itemSpacing);
        final RecyclerView recyclerView = this.getBinding().recyclerView;
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpacingItemDecoration(itemSpacing));
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * A global layout listener fires on every layout pass and is never removed here, so adLoaded
     * keeps the load to one attempt per banner.
     */
    private static void onLayoutReady(final MathsFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!fragment.adLoaded) {
            fragment.adLoaded = true;
            fragment.loadAd();
        }
    }

    private final void loadAd() {
        // The request is skipped when the fragment has no context or ads are not allowed; adLoaded
        // is already set, so no later layout pass retries for this banner.
        if (this.getContext() != null && FormatUtils.Companion.isAdAllowed((PreferenceStore) this.repository.getValue(), (ConsentManager) this.settings.getValue())) {
            BaseAdView banner = this.adView;
            if (banner != null) {
                banner.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            }
            BaseAdView bannerToSize = this.adView;
            if (bannerToSize != null) {
                // Sizing has to happen before loadAd, and it is done after layout, when the
                // container's width is known.
                bannerToSize.setAdSize(this.getAdSize());
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
            BaseAdView bannerToLoad = this.adView;
            if (bannerToLoad != null) {
                bannerToLoad.loadAd(adRequest);
            }
        }
    }

    private final AdSize getAdSize() {
        // Filled via getRealMetrics from the activity's display on API 30 and up, and via
        // getMetrics from the default display on older versions.
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Activity activity = this.getActivity();
            if (activity != null) {
                display = activity.getDisplay();
            }
            if (display != null) {
                display.getRealMetrics(outMetrics);
            }
        } else {
            Activity activity = this.getActivity();
            if (activity != null) {
                WindowManager windowManager = activity.getWindowManager();
                if (windowManager != null) {
                    display = windowManager.getDefaultDisplay();
                }
            }
            if (display != null) {
                display.getMetrics(outMetrics);
            }
        }
        float scaleFactor = outMetrics.density;
        // Holds pixels despite the name: the container's width, or the screen width in pixels if
        // the container still reports 0.
        float widthDp = this.getBinding().container.getWidth();
        if (widthDp == 0.0F) {
            widthDp = outMetrics.widthPixels;
        }
        // Converts pixels to dp by dividing by density and truncating, so 720 px at density 2.0
        // gives 360 dp.
        int width = (int) (widthDp / scaleFactor);
        // The anchored adaptive banner size is picked for that dp width in the current
        // orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.requireContext(), width);
        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026AdaptiveBannerAdSize(...)");
        return adSize;
    }

    private final void openUnit(int index) {
        if (this.adapter != null) {
            UnitAdapter adapter = this.adapter;
            Intrinsics.checkNotNull(adapter);
            // index is the raw adapter position from the click callback.
            UnitModel unitModel = adapter.getUnitModelAt(index);
            Bundle bundle = new Bundle();
            AppConstants.ConstantsAccessor constants = AppConstants.companion;
            bundle.putInt(constants.getIdKey(), unitModel.getId());
            bundle.putString(constants.getNameKey(), unitModel.getTitle());
            // The clicked position is compared with the two MathFormulas kinds; a match goes to
            // the alternate maths destination, and any other position goes to the regular one.
            if (index == MathFormulas.INSTANCE.getKindEleven() || index == MathFormulas.INSTANCE.getKindTwelve()) {
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // Matching positions launch the container with the alternate destination id plus
                // the unit's id and title.
                this.startActivity(ContainerMathsActivity.Companion.newIntent(context, ResourceIds.mathsAlternateDestination, unitModel.getId(), unitModel.getTitle()));
            } else {
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // All other positions launch the same container with the standard maths
                // destination id.
                this.startActivity(ContainerMathsActivity.Companion.newIntent(context, ResourceIds.mathsUnitDestination, unitModel.getId(), unitModel.getTitle()));
            }
        }
    }
}
