/*
 * Packs the time range and three filter lists positionally into one EconomicEventBody request, so
 * reordering parameters here or in its constructor would silently swap fields.
 */
package app.home.api

import app.home.bean.EconomicEventBody

suspend fun HomeRepo.getEconomicEvents(
    fromTime: Long,
    toTime: Long,
    filterCountries: List<String>,
    filterImpacts: List<String>,
    filterCategories: List<String>
) =
    api.getEconomicEvents(
        EconomicEventBody(
            fromTime,
            toTime,
            filterCountries,
            filterImpacts,
            filterCategories
        )
    )
