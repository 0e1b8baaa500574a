/*
 * Declares the Retrofit endpoints behind the home screen: news categories, subscriptions and
 * headlines, economic calendar events and defaults, forex quotes, products, banners, webinars and
 * general information. Every call suspends and returns its payload wrapped in ResultBean. Most are
 * POST, with request bodies typed as TokenBody, EconomicEventBody or maps of String, Int or Long
 * values, while the two GET endpoints and the banner and webinar POSTs send no body. An extension
 * at the end exposes getEconomicEventsRaw under the name getEconomicEvents, with the same argument
 * and result.
 */
package app.home.api

import app.home.bean.BannerBean
import app.home.bean.EconomicEventBean
import app.home.bean.EconomicEventBody
import app.home.bean.EconomicSettingBean
import app.home.bean.ForexBean
import app.home.bean.NewsCategoryBean
import app.home.bean.NewsDetailBean
import app.home.bean.NewsHeadlineBean
import app.home.bean.ProductBean
import app.home.bean.TrendBean
import app.home.bean.WebinarsBean
import app.model2.ResultBean
import app.model2.TokenBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface HomeApi {

    @POST("api/News/GetNewsCategory")
    suspend fun getNewsCategory(
        @Body model: TokenBody
    ): ResultBean<List<NewsCategoryBean>>


    /**
     * 获取经济事件
     */
    @POST("api/TradingCentral/GetEconomicEventsRaw")
    suspend fun getEconomicEventsRaw(
        @Body params: EconomicEventBody
    ): ResultBean<List<EconomicEventBean>>


    @POST("api/News/GetUserNewsSubscription")
    suspend fun getUserNewsSubscription(
        @Body model: TokenBody
    ): ResultBean<List<NewsCategoryBean>>


    @POST("api/News/SubscribeNewsCategory")
    suspend fun subscribeNewsCategory(
        @Body params: Map<String, String>
    ): ResultBean<Boolean>

    @POST("api/News/GetNextNewsHeadline")
    suspend fun getNextNewsHeadline(
        @Body params: Map<String, String>
    ): ResultBean<List<NewsHeadlineBean>>

    /**
     * Takes Int values in its body, unlike the String maps used by the news endpoints.
     */
    @POST("api/Home/GetPublicForex")
    suspend fun getPublicForex(
        @Body params: Map<String, Int>
    ): ResultBean<List<ForexBean>>

    /**
     * Returns a bare string as the ResultBean payload rather than a bean.
     */
    @GET("api/Home/GetForexPMPServer")
    suspend fun getForexPmpServer(): ResultBean<String>

    @GET("api/TradingCentral/GetCalendarDefaultSetting")
    suspend fun getCalendarDefaultSetting(
    ): ResultBean<EconomicSettingBean>

    /**
     * 获取市场行情
     */
    @POST("api/Home/GetProducts")
    suspend fun getProducts(
        @Body params: Map<String, Long>
    ): ResultBean<ProductBean>

    @POST("api/Home/GetBanners")
    suspend fun getBanners(): ResultBean<List<BannerBean>>

    @POST("api/Home/GetWebinars")
    suspend fun getWebinars(): ResultBean<List<WebinarsBean>>

    @POST("api/News/GetNewsDetail")
    suspend fun getNewsDetail(
        @Body params: Map<String, String>
    ): ResultBean<NewsDetailBean>

    @POST("api/News/GetNewsHeadline")
    suspend fun getNewsHeadline(
        @Body params: Map<String, String>
    ): ResultBean<List<NewsHeadlineBean>>

    @POST("api/Home/GetInformation")
    suspend fun getInformation(
        @Body params: Map<String, Int>
    ): ResultBean<List<TrendBean>>
}

/** The economic calendar's events, as HomeRepo asks for them. */
suspend fun HomeApi.getEconomicEvents(params: EconomicEventBody) = getEconomicEventsRaw(params)
