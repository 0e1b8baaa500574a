/*
 * Sends login and password-reset requests in which the password goes out encrypted rather than as
 * plain text. A caller first gets a PresessionBean from generatePresession, then passes it to
 * login or resetPasswd. Those copy its public key and random number into the shared e2ee state,
 * encrypt through its client, and post the result with the same random number. Each call picks the
 * local or remote LoginApi by its flag.
 */
package app.login.api

import app.base.BaseRepository
import app.login.E2eeSession
import app.login.bean.LoginBody
import app.login.bean.LoginType
import app.login.bean.PasswdResetBody
import app.login.bean.PresessionBean
import app.net.NetClients as ApiFactory

@Suppress("MemberVisibilityCanBePrivate")
class LoginRepo : BaseRepository() {

    /**
     * Created on first use, so a flow that only talks to one side never builds the other.
     */
    private val localApi by lazy { ApiFactory.local().create(LoginApi::class.java) }
    private val remoteApi by lazy { ApiFactory.remote().create(LoginApi::class.java) }
    private fun apiFor(local: Boolean) = if (local) localApi else remoteApi

    // E2EE client together with the public key and random number of the current presession
    private val e2ee = E2eeSession()

    suspend fun generatePresession(account: String, local: Boolean) = apiFor(local).generatePresession(account)

    /**
     * Throws RuntimeException if either value read back from e2ee is null, before any request is
     * sent.
     */
    suspend fun login(account: String, passwd: String, presession: PresessionBean, loginType: LoginType, local: Boolean): Any? {
        e2ee.username = presession.publicKey
        e2ee.sessionToken = presession.randomNumber
        val publicKey = e2ee.username
        val sid = e2ee.sessionToken
        if (publicKey == null || sid == null) {
            throw RuntimeException("setup SncE2EE first")
        }
        val pin1 = e2ee.client.encryptPIN1(publicKey, sid, passwd)
        return apiFor(local).login(account, LoginBody(account, pin1, presession.randomNumber, loginType))
    }

    /**
     * Overwrites the e2ee state left by any earlier login, just as login does.
     */
    suspend fun resetPasswd(account: String, oldPasswd: String, newPasswd: String, presession: PresessionBean, local: Boolean): Any? {
        e2ee.username = presession.publicKey
        e2ee.sessionToken = presession.randomNumber
        // PIN2 carries both the old and the new password
        val pin2 = e2ee.client.encryptPIN2(presession.publicKey, presession.randomNumber, oldPasswd, newPasswd)
        return apiFor(local).resetPassword(account, PasswdResetBody(account, pin2, presession.randomNumber))
    }
}
