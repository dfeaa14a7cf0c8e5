/*
 * An id plus optional country, currency, symbol and flag text, each null until set.
 */
package e.sk.unitconverter.model

data class CountryCurrencyListModel(
    val id: Int,
    var countryName: String? = null,
    var currencyName: String? = null,
    var currencyFullName: String? = null,
    var currencySymbol: String? = null,
    var countryFlag: String? = null
)
