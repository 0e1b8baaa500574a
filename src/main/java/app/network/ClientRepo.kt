/*
 * Repository for client-level requests: the update check goes through a raw HTTP client and manual
 * JSON parsing, while other calls use the ClientApi proxy. The proxy targets the demo or live
 * Retrofit instance, chosen the first time it is used.
 */
package app.network

import app.base.BaseRepository
import app.global.AppContext as AppContextHolder
import app.model2.CheckUpdateBean
import app.model2.ResultBean
import app.model2.TokenBody
import app.net.HttpRequests
import app.net.JsonSerializer
import app.net.NetClients
import app.net.parseToResult
import app.countryinfo.UserSettings
import app.util.AppVersionUtils

class ClientRepo : BaseRepository() {
    /**
     * The demo flag is read once, on first use; if it changes later, this repository keeps its
     * first choice.
     */
    private val api: ClientApi by lazy {
        if (UserSettings.isDemo) {
            NetClients.demoRetrofit().create(ClientApi::class.java)
        } else {
            NetClients.retrofit().create(ClientApi::class.java)
        }
    }

    /**
     * 检查App是否有升级
     * */
    suspend fun checkUpdate(): ResultBean<CheckUpdateBean>  {
        // The update check sends this version code and the platform name as a JSON body.
        val versionCode = AppVersionUtils.getVersionCode(AppContextHolder.context())
        val jsonParam = mapOf(
            "Platform" to "android",
            "VersionCode" to versionCode
        )
        val baseUrl = "https://client.example".removeSuffix("/")
        val url = "$baseUrl/api/Login/CheckUpdate"
        val resp = HttpRequests.postJson(NetClients.httpClient, url, jsonParam)
        // A non-2xx reply throws with its status code and message instead of returning a failed
        // ResultBean.
        if (!resp.isSuccessful) throw Exception(
            """
            Response code: ${resp.code} ${resp.message}
            """.trimIndent()
        )

        val body = resp.body
        return if (body != null) {
            // The body is read as a string and parsed into a ResultBean of CheckUpdateBean.
            JsonSerializer.json.parseToResult(body.string())
        } else {
            throw Exception("ResponseBody null")
        }
    }

    //获取子账号
    suspend fun getSubAccounts(): ResultBean<List<String>> =
        api.getSubAccounts(TokenBody.createEmpty())

    suspend fun updateLanguage(): ResultBean<Int> =
        api.updateLanguageSetting()
}
