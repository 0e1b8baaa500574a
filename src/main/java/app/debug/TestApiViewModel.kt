/*
 * Holds a lazily built ClientApi and a snapshot list of log lines. pingServer times a ping call
 * and appends either its duration or the error message to that list.
 */
package app.debug

import androidx.compose.runtime.snapshots.SnapshotStateList as OooOOoo_2
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import app.countryinfo.UserSettings
import app.logging2.Logger2
import app.net.NetClients as NetManager
import app.network.ClientApi
import kotlin.jvm.internal.Lambda

/**
 * TestApi ViewModel
 */
class TestApiViewModel() : ViewModel() {
    /**
     * The client is built on first use, and the demo or live choice is fixed at that moment. Later
     * changes to UserSettings.isDemo do not replace it.
     */
    val apiServiceLazy: Lazy<ClientApi> = lazy(ClientApiProvider.INSTANCE)
    val logLines: OooOOoo_2<String?> = OooOOoo_2<String?>()


    suspend fun pingServer(): Unit {
        try {
            val start = SystemClock.elapsedRealtime()
            apiServiceLazy.value.ping()
            val duration = SystemClock.elapsedRealtime() - start
            logLines.add("← duration: " + duration + "ms")
        } catch (e: Exception) {
            val logKey = "ping error"
            Logger2.error(logKey, e)

            logLines.add("error: ${e.message}")

        }
    }

}

class ClientApiProvider(arity: Int) : Lambda<ClientApi>(arity), Function0<ClientApi> {

    override fun invoke(): ClientApi {
        // reads the shared NetManager holder before the client is created
        val netManagerLazy: Lazy<*> = NetManager.client
        return if (UserSettings.isDemo) {
            NetManager.demoClient().create(ClientApi::class.java)
        } else {
            NetManager.liveClient().create(ClientApi::class.java)
        } as ClientApi
    }

    companion object {
        @JvmField
        val INSTANCE: ClientApiProvider = ClientApiProvider(0)
    }
}
