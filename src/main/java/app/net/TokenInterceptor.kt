/*
 * Adds the common headers to each request and checks HTTP 200 responses for an expired session. It
 * reads a copy of the buffered body, parses it as a JSON object, and sends TokenInvalid when the
 * top-level "Code" is -401. The response is returned unchanged either way.
 */
package app.net

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONException
import org.json.JSONObject
import app.global.GlobalValue
import app.global.LoginSignal
import app.logging2.Logger2

class TokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val newRequest: Request.Builder = request.newBuilder()
        newRequest.addCommonHeaders()
        val response: Response = chain.proceed(newRequest.build())
        if (response.code == 200) {
            try {
                val body: ResponseBody = response.body ?: return response

                val source: BufferedSource = body.source()
                // Buffers the body, up to Int.MAX_VALUE bytes, so it can be read here. Reading a
                // clone leaves the buffer intact for the caller.
                source.request(Int.MAX_VALUE.toLong())
                val buffer: Buffer = source.buffer

                // 获取buffer内容，可用于响应状态码判断和异常登出
                val bodyString: String = buffer.clone().readUtf8()
                val json = JSONObject(bodyString)
                // A missing or non-integer "Code" leaves this at 0, so no signal is sent.
                var code = 0
                try {
                    if (json.has("Code")) {
                        code = json.getInt("Code")
                    }
                } catch (e: JSONException) {
                }
                if (code == -401) {
                    GlobalValue.getInstance().emitLoginSignal(LoginSignal.TokenInvalid)
                }
            } catch (e: Exception) {
                // Non-JSON bodies and read failures are only logged, and the response is still
                // returned.
                Logger2.e("NovaIntercept error: " + e.message)
            }
            return response
        }
        return response
    }
}
