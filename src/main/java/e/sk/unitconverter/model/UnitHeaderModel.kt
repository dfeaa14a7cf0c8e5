/*
 * A title and subtitle header, typed as UnitListModel like UnitModel.
 */
package e.sk.unitconverter.model

data class UnitHeaderModel(
    var title: String, var subTitle: String
) : UnitListModel()
