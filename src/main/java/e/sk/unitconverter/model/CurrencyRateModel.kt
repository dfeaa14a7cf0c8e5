/*
 * Pairs a currency code with a rate that may be absent.
 */
package e.sk.unitconverter.model

data class CurrencyRateModel(
    var code: String,
    var rate: Double?,
)
