/*
 * Shows unit categories as a grid under one full-width header, opens a separate screen when a
 * category is tapped, and shows a banner ad in the binding's container. onViewCreated builds the
 * grid first, then fills it from resource arrays, then creates a new AdView and waits for the
 * container's first global layout before loading an ad. The ad is requested only when FormatUtils
 * allows it, given the preferences and consent manager pulled lazily from the Koin scope. The
 * adRequested flag limits each view to one ad request, and the lifecycle callbacks pass pause,
 * resume and destroy on to whichever banner is current.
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
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapters.UnitAdapter;

import app.base.ViewBindingFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import common.DimenResources;

import app.core.ConsentManager;
import app.core.SpacingItemDecoration;

import app.binding.RecyclerBinding;

import e.sk.unitconverter.model.UnitHeaderModel;
import e.sk.unitconverter.model.UnitModel;
import e.sk.unitconverter.ui.activities.ContainerToolsActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import resources.ArrayResources;
import app.resources.StringResources;

import app.units.AppConstants;
import app.units.FormatUtils;
import app.units.PreferenceStore;
import utils.UnitTypes;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The binding supplies recyclerView for the grid and the FrameLayout container that holds the
 * banner.
 */
public final class ToolsFragment extends ViewBindingFragment<RecyclerBinding> {

    /**
     * Resolved from the fragment's Koin scope on the first getSettings call; SYNCHRONIZED makes
     * concurrent first calls share one resolved instance.
     */
    private final Lazy settingsLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new Function0<PreferenceStore>() {
                @Override
                public final PreferenceStore invoke() {
                    return (PreferenceStore) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(ToolsFragment.this).get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
                }
            });
    /**
     * Same lazy Koin lookup as settingsLazy, for the ConsentManager passed to the ad check.
     */
    private final Lazy repositoryLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new Function0<ConsentManager>() {
                @Override
                public final ConsentManager invoke() {
                    return (ConsentManager) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(ToolsFragment.this).get(Reflection.getOrCreateKotlinClass(ConsentManager.class), null, null);
                }
            });
    /**
     * Null until onViewCreated runs, and replaced each time it runs, so every use checks for null
     * first.
     */
    private AdView adView;
    /**
     * The global layout listener fires on every layout pass, so this flag lets only the first pass
     * load an ad; onViewCreated resets it for each new view.
     */
    private boolean adRequested;
    /**
     * Holds one UnitHeaderModel followed by the UnitModels; the same list object is given to
     * UnitAdapter, and loadUnits refills it and notifies that adapter.
     */
    private ArrayList unitItems = new ArrayList();
    private UnitAdapter adapter;

    @Override
    public RecyclerBinding inflateBinding() {
        RecyclerBinding binding = RecyclerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public void onDestroy() {
        // Releases the banner when the fragment itself is destroyed; it is null if no view was
        // ever created.
        super.onDestroy();
        AdView banner = this.adView;
        if (banner != null) {
            banner.destroy();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        AdView banner = this.adView;
        if (banner != null) {
            banner.pause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        AdView banner = this.adView;
        if (banner != null) {
            banner.resume();
        }

    }

    private final ConsentManager getRepository() {
        return (ConsentManager) this.repositoryLazy.getValue();
    }

    private final PreferenceStore getSettings() {
        return (PreferenceStore) this.settingsLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setupRecycler();
        this.loadUnits();
        AdView previous = this.adView;
        if (previous != null) {
            previous.destroy();
        }
        this.adRequested = false;
        this.adView = new AdView(this.requireContext());
        FrameLayout container = this.getBinding().container;
        container.addView(this.adView);
        ViewTreeObserver viewTreeObserver = container.getViewTreeObserver();
        if (viewTreeObserver != null) {
            // The ad size depends on the container's measured width, so loading waits for layout;
            // the listener stays registered, and only the adRequested flag stops repeat loads.
            viewTreeObserver.addOnGlobalLayoutListener(() -> onContainerLaidOut(this));
        }

    }

    private final void setupRecycler() {
        // Wraps the click callback as a one-argument Kotlin function: invoke unboxes the Number to
        // int, forwards it to onUnitSelected and returns Unit.
        class OnUnitClick extends Lambda implements Function1 {
            OnUnitClick() {
                super(1);
            }

            public final void onSelect(int unitId) {
                ToolsFragment.this.onUnitSelected(unitId);
            }

            @Override
            public Object invoke(Object unitId) {
                this.onSelect(((Number)unitId).intValue());
                return Unit.INSTANCE;
            }
        }

        OnUnitClick onUnitClick = new OnUnitClick();
        this.adapter = new UnitAdapter(this.unitItems, onUnitClick);
        // Two spans, not reversed. Units fill one span each, so they sit two per row.
        GridLayoutManager lm = new GridLayoutManager(this.getActivity(), 2, RecyclerView.VERTICAL, false);
        // Example: for the list [header, unit 1, unit 2, unit 3], position 0 takes both spans, and
        // the units fill rows as (1, 2) and then (3).
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                UnitAdapter unitAdapter = ToolsFragment.this.adapter;
                Intrinsics.checkNotNull(unitAdapter);
                int viewType = unitAdapter.getItemViewType(position);
                unitAdapter = ToolsFragment.this.adapter;
                Intrinsics.checkNotNull(unitAdapter);
                // headers take the full row
                return viewType == unitAdapter.getHeaderViewType() ? 2 : 1;
            }
        });
        // The spacing comes from a dimension resource already converted to whole pixels for this
        // screen's density.
        int spacePx = this.getResources().getDimensionPixelSize(DimenResources.item_margin_end);
        RecyclerView recycler = this.getBinding().recyclerView;
        recycler.setLayoutManager(lm);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.addItemDecoration(new SpacingItemDecoration(spacePx));
        recycler.setAdapter(this.adapter);
    }

    /**
     * Does nothing if the adapter was never set. The int passed in is used both as the index into
     * getUnitModelAt and as the value compared with the UnitTypes ids below.
     */
    private final void onUnitSelected(int unitId) {
        if (this.adapter != null) {
            UnitAdapter unitAdapter = this.adapter;
            Intrinsics.checkNotNull(unitAdapter);
            UnitModel model = unitAdapter.getUnitModelAt(unitId);
            Bundle bundle = new Bundle();
            AppConstants.ConstantsAccessor constants = AppConstants.Companion;
            bundle.putInt(constants.getIdKey(), model.getId());
            bundle.putString(constants.getNameKey(), model.getTitle());
            UnitTypes.Companion unitTypes = UnitTypes.Companion;
            // The first matching id picks the destination resource that openUnitScreen receives,
            // along with the model's id and title; if no id matches, nothing opens.
            if (unitId == unitTypes.getTypeId1()) {
                this.openUnitScreen(2131362809, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId2()) {
                this.openUnitScreen(2131362819, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId3()) {
                this.openUnitScreen(2131362811, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId4()) {
                this.openUnitScreen(2131362815, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId5()) {
                this.openUnitScreen(2131362829, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId6()) {
                this.openUnitScreen(2131362826, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId7()) {
                this.openUnitScreen(2131362833, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId8()) {
                this.openUnitScreen(2131362834, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId9()) {
                this.openUnitScreen(2131362831, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId10()) {
                this.openUnitScreen(2131362816, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId11()) {
                this.openUnitScreen(2131362820, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId12()) {
                this.openUnitScreen(2131362828, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId13()) {
                this.openUnitScreen(2131362836, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId14()) {
                this.openUnitScreen(2131362825, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId15()) {
                this.openUnitScreen(2131362818, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId16()) {
                this.openUnitScreen(2131362832, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId17()) {
                this.openUnitScreen(2131362810, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId18()) {
                this.openUnitScreen(2131362835, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId19()) {
                this.openUnitScreen(2131362838, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId20()) {
                this.openUnitScreen(2131362823, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId21()) {
                this.openUnitScreen(2131362840, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId22()) {
                this.openUnitScreen(2131362824, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId23()) {
                this.openUnitScreen(2131362821, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId24()) {
                this.openUnitScreen(2131362814, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId25()) {
                this.openUnitScreen(2131362822, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId26()) {
                this.openUnitScreen(2131362827, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId27()) {
                this.openUnitScreen(2131362813, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId28()) {
                this.openUnitScreen(2131362817, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId29()) {
                this.openUnitScreen(2131362808, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId30()) {
                this.openUnitScreen(2131362837, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId31()) {
                this.openUnitScreen(2131362836, model.getId(), model.getTitle());
            } else if (unitId == unitTypes.getTypeId32()) {
                this.openUnitScreen(2131362839, model.getId(), model.getTitle());
            }
        }

    }

    /**
     * Reads the names and icons arrays index by index, so entry i of one belongs with entry i of
     * the other. Ids start at 1: index 0 gets id 1.
     */
    private final void loadUnits() {
        String[] unitNames = this.getResources().getStringArray(ArrayResources.unit_names);
        Intrinsics.checkNotNullExpressionValue(unitNames, "getStringArray(...)");
        TypedArray unitIcons = this.getResources().obtainTypedArray(ArrayResources.unit_icons);
        Intrinsics.checkNotNullExpressionValue(unitIcons, "obtainTypedArray(...)");
        ArrayList items = this.unitItems;
        // Clearing first keeps a second onViewCreated from adding the header and units again.
        items.clear();
        String titleFormat = this.getString(StringResources.head_title_2);
        Intrinsics.checkNotNullExpressionValue(titleFormat, "getString(...)");
        // The header title gets the number of names as its only format argument; for example, with
        // 30 names it receives 30.
        String title = String.format(titleFormat, Arrays.copyOf(new Object[]{unitNames.length}, 1));
        Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
        String subtitle = this.getString(StringResources.head_subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
        items.add(new UnitHeaderModel(title, subtitle));
        int count = unitNames.length;

        for (int index = 0; index < count; ++index) {
            int id = index + 1;
            String name = unitNames[index];
            Intrinsics.checkNotNullExpressionValue(name, "get(...)");
            // getResourceId returns 0 when the icon array has no resource at this index.
            UnitModel model = new UnitModel(id, name, unitIcons.getResourceId(index, 0), false, 8, null);
            this.unitItems.add(model);
        }

        // The TypedArray must be recycled only after the loop, since every getResourceId call
        // reads from it.
        unitIcons.recycle();
        RecyclerView.Adapter unitAdapter = this.adapter;
        Intrinsics.checkNotNull(unitAdapter);
        // The whole list was rebuilt, so a full data-set refresh is used instead of item-level
        // notifications.
        unitAdapter.notifyDataSetChanged();
    }

    /**
     * Skips the load if the fragment is no longer attached to a context, or if shouldLoadAd turns
     * it down for the current preferences and consent state.
     */
    private final void loadAd() {
        if (this.getContext() != null) {
            if (FormatUtils.Companion.shouldLoadAd(this.getSettings(), this.getRepository())) {
                AdView banner = this.adView;
                if (banner != null) {
                    // The unit id and size are set before loadAd because the Mobile Ads SDK needs
                    // both before a request.
                    banner.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                }

                banner = this.adView;
                if (banner != null) {
                    banner.setAdSize(this.computeAdSize());
                }

                AdRequest request = (new AdRequest.Builder()).build();
                Intrinsics.checkNotNullExpressionValue(request, "build(...)");
                banner = this.adView;
                if (banner != null) {
                    banner.loadAd(request);
                }
            }
        }

    }

    /**
     * Returns an anchored adaptive banner size for the current orientation, sized to the
     * container's width in dp. Display metrics come from the activity's display on API 30 and
     * later, and from the window manager's default display on older versions.
     */
    private final AdSize computeAdSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        // On API 30 and later, getRealMetrics reports the full display size, including areas the
        // system bars cover.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Activity activity = this.getActivity();
            Display display = activity != null ? activity.getDisplay() : null;
            if (display != null) {
                display.getRealMetrics(metrics);
            }
        } else {
            Activity activity = this.getActivity();
            Display display = null;
            WindowManager windowManager;
            if (activity != null)
                windowManager = activity.getWindowManager();

            else
                windowManager = null;

            if (windowManager != null) {
                display = windowManager.getDefaultDisplay();
            }

            if (display != null) {
                display.getMetrics(metrics);
            }
        }

        float density = metrics.density;
        float containerWidth = (float)this.getBinding().container.getWidth();
        float widthPixels;
        // container not measured yet: fall back to the screen width
        if (containerWidth == 0.0F) {
            widthPixels = (float)metrics.widthPixels;
        } else {
            widthPixels = containerWidth;
        }

        // Pixels are turned into dp by dividing by density and truncating; for example, a 1080 px
        // container at density 2.625 gives 411.
        int adWidth = (int)(widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.requireContext(), adWidth);
        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026AdaptiveBannerAdSize(...)");
        return adSize;
    }

    /**
     * requireContext throws if the fragment is not attached; ContainerToolsActivity builds the
     * intent from the destination, unit id and title.
     */
    private final void openUnitScreen(int destinationId, int unitId, String title) {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        this.startActivity(ContainerToolsActivity.Companion.newIntent(context, destinationId, unitId, title));
    }

    /**
     * Static so the lambda passes the fragment in explicitly. The flag is set before loadAd runs,
     * so layout passes triggered while the ad loads do not request another one.
     */
    private static final void onContainerLaidOut(ToolsFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!fragment.adRequested) {
            fragment.adRequested = true;
            fragment.loadAd();
        }

    }

}
