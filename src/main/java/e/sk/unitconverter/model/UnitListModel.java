/*
 * Abstract base with no state; the marker constructor only delegates to the no-arg one.
 */
package e.sk.unitconverter.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UnitListModel {

    public UnitListModel(DefaultConstructorMarker marker) {
        this();
    }

    protected UnitListModel() {
    }
}
