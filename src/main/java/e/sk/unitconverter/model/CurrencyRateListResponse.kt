/*
 * Holds a rate-list reply: status, base code, update time, and a code-to-rate map.
 */
package e.sk.unitconverter.model

import java.util.HashMap

data class CurrencyRateListResponse(
    val result: String?,
    val base_code: String?,
    val time_last_update_unix: Long?,
    val conversion_rates: HashMap<String,Double>?
)
