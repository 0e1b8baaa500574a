/*
 * Posts an account's terms acceptance, sending tac wrapped in a TokenBody and returning the
 * server's Int.
 */
package app.login.api

import app.model2.ResultBean
import app.model2.TokenBody

class UpdateAcceptedTacSuspend (private val repo: DisclaimerRepo, private val account: String, private val tac: String)
{
    suspend operator fun invoke() :ResultBean<Int>
    {
        return  repo.api.updateAcceptedTac(account, TokenBody(tac))
    }
}
