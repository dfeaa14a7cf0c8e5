package e.sk.unitconverter.model

/** One country of the country service's answer to fields=name,flags,currencies. */
data class CountryListResponse(
    val name: Name?,
    val currencies: Map<String, Currency>?,
    val flags: Map<String, String>?
) {
    data class Name(val common: String?)
    data class Currency(val name: String?, val symbol: String?)
}
