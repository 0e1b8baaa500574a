/*
 * Retrofit interface for account and login calls, each a suspending POST that returns a
 * ResultBean.
 */
package app.network

import app.model2.ResultBean
import app.model2.TokenBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 一些简单请求
 */
interface ClientApi {
    /**
     * Ping sends no body, unlike the token-based account calls.
     */
    @POST("api/Login/Ping")
    suspend fun ping(): ResultBean<String>

    @POST("api/Account/GetAccount")
    suspend fun getAccount(@Body body: TokenBody): ResultBean<String>

    @POST("api/Account/GetSubAccounts")
    suspend fun getSubAccounts(@Body body: TokenBody): ResultBean<List<String>>

    @POST("api/Account/GetClientLocationByUsername")
    suspend fun getClientLocationByUsername(@Body body: TokenBody): ResultBean<String>

    /**
     * The result's Boolean payload reports whether the token in the body is accepted.
     */
    @POST("api/Login/IsValidToken")
    suspend fun isValidToken(@Body body: TokenBody): ResultBean<Boolean>

    /**
     * This call takes no request body, so any language value must travel by other means.
     */
    @POST("api/Login/UpdateLanguageSetting")
    suspend fun updateLanguageSetting(): ResultBean<Int>
}
