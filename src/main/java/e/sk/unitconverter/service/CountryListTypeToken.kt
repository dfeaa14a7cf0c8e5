/*
 * Carries the generic ArrayList<CountryListResponse> type so Gson can deserialize the list.
 */
package e.sk.unitconverter.service

import com.google.gson.reflect.TypeToken
import e.sk.unitconverter.model.CountryListResponse
import java.util.ArrayList

class CountryListTypeToken: TypeToken<ArrayList<CountryListResponse>>()
