/*
 * Runs a suspending call that returns a ResultBean and turns common thrown network exceptions into
 * ResultBean values with a numeric code, a message and the exception. asFlow wraps take in a cold
 * flow, so each collection runs the block again and emits one result.
 */
package app.base

import app.model2.ResultBean
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

abstract class BaseRepository {

    /**
     * The flow emits once and then completes, whether the block succeeded or was mapped to an
     * error code.
     */
    fun <T> asFlow(block: suspend () -> ResultBean<T>): Flow<ResultBean<T>> = flow {
        emit(take(block))
    }

    // Maps common network failures to result codes instead of throwing
    suspend fun <T> take(block: suspend () -> ResultBean<T>): ResultBean<T> = try {
        block()
    } catch (e: SocketTimeoutException) {
        ResultBean(1001, "Timeout", data = null, error = e)
    } catch (e: ConnectException) {
        ResultBean(1002, "Network Error", data = null, error = e)
    } catch (e: UnknownHostException) {
        ResultBean(1004, "Unable to resolve host", data = null, error = e)
    } catch (e: CancellationException) {
        ResultBean(1003, "Request Cancel", data = null, error = e)
    } catch (e: SSLHandshakeException) {
        ResultBean(1005, "Connection Error", data = null, error = e)
    } catch (e: Exception) {
        // This catch-all comes last so the specific types above match first. Its message is
        // whatever the exception carries, which may be null.
        ResultBean(1000, e.message, data = null, error = e)
    }
}
