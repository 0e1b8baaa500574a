package app.login.api

import app.login.bean.PresessionBean
import app.model2.ResultBean

/** Asks the server (demo or live) for a presession: the E2EE public key and random number for one login. */
class GeneratePresessionCoroutine(
    private val stateHolder: LoginRepo,
    private val useBiometric: Boolean,
    private val username: String,
) : suspend () -> ResultBean<PresessionBean> {
    override suspend fun invoke(): ResultBean<PresessionBean> = stateHolder.generatePresession(username, useBiometric)
}
