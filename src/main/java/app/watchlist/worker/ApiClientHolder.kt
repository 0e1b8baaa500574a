package app.watchlist.worker

import app.net.NetClients
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object ApiClientHolder {

    private const val API_TIMEOUT = 60L

    val clientLazy: Lazy<OkHttpClient> = lazy {
        OkHttpClient().newBuilder()
            .connectTimeout(API_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(API_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(API_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(NetClients.ServerSetting)
            .build()
    }

    // The form GlobalStateObserver reads the holder in; it drops the keyed entry at each login
    // (no file of the tree reads the entry)
    val instance: ApiClientHolder get() = this
    class Entry(var key: String?, var value: Any?)
    val current = Entry(null, null)
}
