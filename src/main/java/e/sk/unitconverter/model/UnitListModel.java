package e.sk.unitconverter.model;

import wa.g_2;

public abstract class UnitListModel {

    /**
     * The marker argument is never read; this only delegates to the private constructor.
     */
    public UnitListModel(g_2 marker) {
        this();
    }

    private UnitListModel() {
    }
}
