package app.countryinfo

import kotlinx.coroutines.flow.MutableStateFlow

object UserSettings {
    private var _countryCode: String? = null

    @get:JvmName("countryCodeValue")
    var countryCode: String?
        get() = _countryCode ?: ""
        set(value) {
            _countryCode = value
        }

    var sessionId: String? = null

    var notifyEnabled: Boolean = true

    var email: String? = null

    /** The client's branch (location) code, kept in [email] when it is saved (LocationViewModel). */
    val defaultLocationCode: String? get() = email

    var userId: Long? = null

    var lastSyncTime: Long? = null

    var deviceName: String = ""

    val demoState = MutableStateFlow(false)

    @JvmName("isDemoNow")
    fun isDemo(): Boolean = isDemo

    val isDemo: Boolean
        get() = demoState.value

    // The forms the callers read the login token (kept as countryCode) in
    fun getCountryCode(): String = countryCode ?: ""
    fun currentCountryCode(): String = getCountryCode()
    val token: String get() = getCountryCode()

    /** The logged-in trading account as orders, amends and the greeting name it: [accountId]. */
    val accountNo: String get() = accountId
    @JvmName("accountNoNow")
    fun getAccountNo(): String = accountNo
    fun getAuthToken(): String = getCountryCode()
    @JvmName("token") fun getToken(): String = getCountryCode()
    /** The logged-in trading account (GetAccount's answer, kept in GlobalValue.sessionToken). */
    val accountId: String get() = app.global.GlobalValue.getInstance().sessionToken.orEmpty()
    suspend fun emitIsDemo(isDemo: Boolean) = EmitIsDemoCoroutine(isDemo)
}
