package e.sk.unitconverter.model

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A selectable list entry; isFavorite stays false unless set explicitly.
 */
data class UnitModel(
    var id: Int,
    var title: String,
    var resId: Int,
    var isFavorite: Boolean
) : UnitListModel() {
    constructor(id: Int, title: String, resId: Int) : this(id, title, resId, false)

    /** The Java callers' form of the defaulted constructor: bit 8 of mask leaves isFavorite false. */
    constructor(id: Int, title: String, resId: Int, isFavorite: Boolean, mask: Int, marker: DefaultConstructorMarker?) :
        this(id, title, resId, if (mask and 8 != 0) false else isFavorite)
}
