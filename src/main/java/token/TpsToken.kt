package token

import app.countryinfo.UserSettings

/** The logged-in session's access token (the developer screen copies it). */
object TpsToken {
    fun getAccessToken(): String? = UserSettings.getToken()
}
