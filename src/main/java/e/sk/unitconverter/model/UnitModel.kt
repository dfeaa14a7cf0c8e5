package e.sk.unitconverter.model

/**
 * A selectable list entry; isFavorite stays false unless set explicitly.
 */
data class UnitModel(
    var id: Int,
    var title: String,
    var resId: Int,
    var isFavorite: Boolean = false
) : UnitListModel()
