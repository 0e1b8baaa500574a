/*
 * Adds headers for platform, device ID, language, app and OS version, country and login session to
 * an OkHttp request builder, reading each value from global settings each time it is called.
 */
package app.net

import app.countryinfo.AppSettings
import app.countryinfo.UserSettings
import app.coroutine.DeviceIdHelper as DeviceIds
import app.util.AppVersionUtils
import app.global.AppContext as AppContextHolder
import okhttp3.Request

fun Request.Builder.addCommonHeaders() {
    // 设备
    addHeader("Platform", "android")
    addHeader("DeviceID", DeviceIds.getDeviceId().orEmpty())

    // 用户
    addHeader("Language", if (AppSettings.getLanguage() == 2) {
        "2"
    } else {
        "1"
    })

    // 系统
    addHeader("Version", AppVersionUtils.getVersionName(AppContextHolder.getContext()))
    addHeader("OsVersion", DeviceIds.getOsVersion())

    val code = AppSettings.getCountryCode()
    // The country and account headers are left out when their value is null, not sent empty.
    if (code != null) {
        addHeader("CountryCode", code)
    }

    //登录信息
    val sessionId = UserSettings.sessionId
    if (sessionId != null) {
        addHeader("Account", sessionId)
    }
}
