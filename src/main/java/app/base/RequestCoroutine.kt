/*
 * Runs a request block and emits exactly one ResultBean into the flow. That bean is either the
 * block's own result or, when the block throws, a bean carrying a fixed code, a message and the
 * exception.
 */
package app.base

import app.model2.ResultBean
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.flow.FlowCollector

/**
 * The specific catches are checked before the general Exception, which maps to code 1000 with the
 * exception's own message. The codes are 1001 for timeout, 1002 for connect, 1004 for unknown
 * host, 1003 for cancellation and 1005 for SSL handshake.
 */
suspend fun FlowCollector<ResultBean<*>>.request(block: suspend () -> ResultBean<*>) {
    emit(try {
        block()
    }
    catch (e: SocketTimeoutException) {
        ResultBean<Nothing>(code = 1001, msg = "Timeout", data = null, error = e)
    }
    catch (e: ConnectException) {
        ResultBean<Nothing>(code = 1002, msg = "Network Error", data = null, error = e)
    }
    catch (e: UnknownHostException) {
        ResultBean<Nothing>(code = 1004, msg = "Unable to resolve host", data = null, error = e)
    }
    catch (e: CancellationException) {
        // Coroutine cancellation on the JVM uses this type. A cancelled block therefore becomes a
        // 1003 bean instead of propagating.
        ResultBean<Nothing>(code = 1003, msg = "Request Cancel", data = null, error = e)
    }
    catch (e: SSLHandshakeException) {
        ResultBean<Nothing>(code = 1005, msg = "Connection Error", data = null, error = e)
    }
    catch (e: Exception) {
        ResultBean<Nothing>(code = 1000, msg = e.message, data = null, error = e)
    })
}
