/*
 * Shows the women's shoe-size table by filling the bound table view with ShoeTables headers and
 * women's rows, styled through FormatUtils, once the view is created.
 */
package ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.levitnudi.legacytableview.LegacyTableView;

import app.units.FormatUtils;
import units.ShoeTables;

import app.base.ViewBindingFragment;

import app.binding.LegacyTableBinding;

public final class ShoesWomenFragment extends ViewBindingFragment<LegacyTableBinding> {
    /**
     * requireContext throws if the fragment is not attached, so this must run only while the
     * fragment is attached; only the row source differs from the men's table.
     */
    private final void populateTable() {
        FormatUtils.Companion formatUtils = FormatUtils.Companion;
        Context tableContext = requireContext();
        LegacyTableView ltv = getBinding().table;
        ShoeTables.Companion shoeTables = ShoeTables.Companion;
        Context headerContext = requireContext();
        formatUtils.styleTable(tableContext, ltv, shoeTables.getHeaders(headerContext), shoeTables.getWomenRows());
    }

    @Override
    public LegacyTableBinding inflateBinding() {
        return LegacyTableBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateTable();
    }
}
