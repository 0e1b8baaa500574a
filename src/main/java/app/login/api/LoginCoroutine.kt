/*
 * Wraps one login request as a no-argument suspend function that returns the repository's reply.
 */
package app.login.api

import app.login.bean.LoginBean
import app.login.bean.LoginType
import app.login.bean.PresessionBean
import app.model2.ResultBean

/** Logs in (demo or live) with the password encrypted for the given presession. */
class LoginCoroutine(
    private val stateHolder: LoginRepo,
    private val username: String,
    private val password: String,
    private val presession: PresessionBean,
    private val loginType: LoginType,
    private val useBiometric: Boolean,
) : suspend () -> ResultBean<LoginBean> {
    /**
     * The cast is unchecked: at runtime only ResultBean itself is checked, not the type of its
     * data.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): ResultBean<LoginBean> =
        stateHolder.login(username, password, presession, loginType, useBiometric) as ResultBean<LoginBean>
}
