/*
 * Loads the location list after login; it takes no arguments and posts TokenBody.createEmpty() as
 * the body.
 */
package app.login.api

import app.login.bean.LocationBean
import app.model2.ResultBean
import app.model2.TokenBody

class GetLocationListSuspend(private val repo :DisclaimerRepo) {

    suspend operator fun invoke() :ResultBean<List<LocationBean>> {
        return repo.api.getLocationList(TokenBody.createEmpty())
    }
}
