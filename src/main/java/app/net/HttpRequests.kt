/*
 * Wraps OkHttp calls as suspending functions. Each builds a request with the common headers,
 * enqueues it through Firebase Performance monitoring, and resumes the coroutine through a
 * callback adapter.
 */
package app.net

import app.ui.text.ContinuationCallback
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object HttpRequests {

/**
 * The caller gets the open Response and must close it.
 */
suspend fun get(okHttpClient: OkHttpClient, url: String): Response {
    return suspendCancellableCoroutine { continuation ->
        val request = Request.Builder().apply {
            url(url)
            addCommonHeaders()
        }.build().run(okHttpClient::newCall)

        // This is registered before enqueueing, so cancelling the coroutine at any point also
        // aborts the network call.
        continuation.invokeOnCancellation { request.cancel() }

        FirebasePerfOkHttpClient.enqueue(request, ContinuationCallback(continuation))
    }
}

suspend fun postJson(okHttpClient: OkHttpClient, url: String, data: Map<String, *>): Response {
    return suspendCancellableCoroutine { continuation ->
        val body = with(JsonSerializer) { data.toJsonObject() }.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder().apply {
            url(url)
            addCommonHeaders()
            post(body)
        }.build().run(okHttpClient::newCall)

        continuation.invokeOnCancellation { request.cancel() }

        FirebasePerfOkHttpClient.enqueue(request, ContinuationCallback(continuation))
    }
}
}
