package app.entity

import app.countryinfo.CountryInfoManager
import app.model2.CountryInfoBean

/** The entities (countries) the server offers, as `GetCountryInfo` answered them. */
object EntityCatalog {
    val all: List<CountryInfoBean> get() = CountryInfoManager.countries
}
