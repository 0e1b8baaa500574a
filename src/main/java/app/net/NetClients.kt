package app.net

import app.countryinfo.UserSettings
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType

/**
 * The app's one HTTP client and its live and demo Retrofit instances (also reached as
 * NetModule and HttpClientHolder).
 */
object NetClients {
    private const val LIVE_BASE_URL = "https://live.trading.example/"
    private const val DEMO_BASE_URL = "https://demo.trading.example/"

    /** Where the hosts under `.example` are served: the system property `nova.server` (e.g. `http://127.0.0.1:8089`). */
    const val SERVER_SETTING = "nova.server"

    val client: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(ServerSetting)
            .addInterceptor(TokenInterceptor())
            .addInterceptor(HttpLoggingInterceptor(HttpLogger()::log).setLevel(HttpLoggingInterceptor.Level.BASIC))
            .build()
    }
    val httpClientLazy: Lazy<OkHttpClient> get() = client
    val httpClient: OkHttpClient get() = client.value

    private val live: Retrofit by lazy { retrofit(LIVE_BASE_URL) }
    private val demo: Retrofit by lazy { retrofit(DEMO_BASE_URL) }

    fun retrofit(): Retrofit = live
    fun demoRetrofit(): Retrofit = demo
    fun getApi(): Retrofit = live
    fun getDemoApi(): Retrofit = demo
    fun getClient(isDemo: Boolean): Retrofit = if (isDemo) demo else live

    // The names the repositories reach the two instances by (also as ApiFactory, NetFactory,
    // NetClient, ApiClient, ApiClients and NetManager)
    fun live(): Retrofit = live
    fun demo(): Retrofit = demo
    fun prod(): Retrofit = live
    fun normal(): Retrofit = live
    fun remote(): Retrofit = live
    fun local(): Retrofit = demo
    fun liveRetrofit(): Retrofit = live
    fun getClient(): Retrofit = live
    fun getDemoClient(): Retrofit = demo
    fun liveClient(): Retrofit = live
    fun demoClient(): Retrofit = demo
    fun getPublic(): Retrofit = live
    fun getAuth(): Retrofit = demo

    // HomeRepo reaches it as ServiceLocator: getInstance().get(HomeApi::class.java) is the API of the current mode
    fun getInstance(): NetClients = this
    fun <T> get(service: Class<T>): T = getClient(UserSettings.isDemo).create(service)

    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient)
        .addConverterFactory(JsonSerializer.instance.asConverterFactory("application/json; charset=utf-8".toMediaType()))
        .build()

    /** Sends the requests for `*.example` hosts to the server the setting names. */
    object ServerSetting : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val server = System.getProperty(SERVER_SETTING)
            val request = chain.request()
            if (server.isNullOrEmpty() || !request.url.host.endsWith(".example")) return chain.proceed(request)
            val target = server.toHttpUrl()
            val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
    }
}

inline fun <reified T> Retrofit.build(): T = create(T::class.java)
