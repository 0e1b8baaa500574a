/*
 * Declares the Retrofit endpoints for login, locations, disclaimer, terms acceptance, presession
 * and password reset, each a suspend call returning a ResultBean. Most calls send the account as
 * the Account query parameter. The post-login location list uses a TokenBody alone, and the
 * location update uses a string map instead.
 */
package app.login.api

import app.login.bean.LocationBean
import app.login.bean.LoginBean
import app.login.bean.LoginBody
import app.login.bean.PasswdResetBody
import app.login.bean.PresessionBean
import app.model2.ResultBean
import app.model2.TokenBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds this interface's implementation, and the relative paths resolve against the base
 * URL of whichever client DisclaimerRepo picked.
 */
interface LoginApi {

    /**
     * Login is the only call here that returns a LoginBean; Account goes in the query string and
     * LoginBody is sent as the request body.
     */
    @POST("api/Login/Login")
    suspend fun login(@Query("Account") account: String, @Body body: LoginBody): ResultBean<LoginBean>

    /**
     * 网点list
     * **/
    @POST("api/Account/GetLocationList")
    suspend fun getLocationList(@Body body : TokenBody):ResultBean<List<LocationBean>>
    /**
     * 网点list 未登陆前的拉取模式
     * **/
    @POST("api/Account/GetLocationListPreLogin")
    suspend fun getLocationListPreLogin(@Query("Account") account: String):ResultBean<List<LocationBean>>

    /**
     * 获取用户协议
     * **/
    @GET("api/Login/GetDisclaimer")
    suspend fun getDisclaimer(@Query("Account") account : String) : ResultBean<List<String>>

    /**
     * 更新用户协议的阅读状态
     * **/
    @POST("api/Login/UpdateAcceptedTAC")
    suspend fun updateAcceptedTac(@Query("Account") account: String, @Body body: TokenBody):ResultBean<Int>

    /**
     * 上传用户选择的网点
     * **/
    @POST("api/Account/UpdateClientLocation")
    suspend fun updateClientLocation(@Body map : Map<String,String>):ResultBean<Boolean>

    /**
     * 预登陆获取session
     * **/
    @GET("api/Login/GeneratePresession")
    suspend fun generatePresession(@Query("Account") account: String): ResultBean<PresessionBean>

    /**
     * 用户密码重置
     * **/
    @POST("api/Login/ResetPassword")
    suspend fun resetPassword(@Query("Account") account: String,
                              @Body body: PasswdResetBody): ResultBean<Int>
}
