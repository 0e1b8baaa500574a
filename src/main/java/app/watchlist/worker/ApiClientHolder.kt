package app.watchlist.worker

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object ApiClientHolder {

    private const val API_TIMEOUT = 60L

    val clientLazy: Lazy<OkHttpClient> = lazy {
        OkHttpClient().newBuilder()
            .connectTimeout(API_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(API_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(API_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }
}
