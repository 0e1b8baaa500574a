/*
 * Fetches the disclaimer text lines for one fixed account through the repository's LoginApi.
 */
package app.login.api

import app.model2.ResultBean

class GetDisclaimerSuspend(private val repo: DisclaimerRepo,private val account: String) {

    suspend operator fun invoke() : ResultBean<List<String>> {
        return repo.api.getDisclaimer(account)
    }
}
