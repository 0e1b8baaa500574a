/*
 * Bridges an OkHttp Callback to a cancellable coroutine: a response resumes it with a value, and
 * an IOException resumes it by throwing unless it was already cancelled.
 */
package app.ui.text

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/** Resumes a suspended request with the call's response or its failure. */
class ContinuationCallback(private val continuation: CancellableContinuation<Response>) : Callback {
    override fun onResponse(call: Call, response: Response) {
        // The response is handed over open; this callback never closes it.
        continuation.resume(response)
    }

    override fun onFailure(call: Call, e: IOException) {
        if (!continuation.isCancelled) continuation.resumeWithException(e)
    }
}
