/*
 * Loads locations for an account before login, sending only the account as a query parameter.
 */
package app.login.api

import app.login.bean.LocationBean
import app.model2.ResultBean

class GetLocationListPreLoginSuspend(private val repo : DisclaimerRepo, private val account : String) {

    suspend operator fun invoke():ResultBean<List<LocationBean>> {
        return repo.api.getLocationListPreLogin(account)
    }
}
