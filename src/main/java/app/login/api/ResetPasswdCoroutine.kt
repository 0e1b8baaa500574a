package app.login.api

import app.login.bean.PresessionBean
import app.model2.ResultBean

/** api/Login/ResetPassword with the old and new password E2EE-encrypted for [presession]; the reply's data is the status. */
class ResetPasswdCoroutine(
    private val stateHolder: LoginRepo,
    private val username: String,
    private val oldPassword: String,
    private val newPassword: String,
    private val presession: PresessionBean,
    private val saveCredentials: Boolean,
) : suspend () -> ResultBean<Int> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): ResultBean<Int> =
        stateHolder.resetPasswd(username, oldPassword, newPassword, presession, saveCredentials) as ResultBean<Int>
}
