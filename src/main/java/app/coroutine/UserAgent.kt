/*
 * Computes a sanitized User-Agent string once from the http.agent system property. It also lazily
 * builds one shared OkHttpClient with 10 s connect and 15 s read and write timeouts, plus a
 * UserAgentInterceptor.
 */
package app.coroutine

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object UserAgent {
    /**
     * User-Agent字符串
     * 取http.agent，为null或空字符串时使用默认值，控制字符替换为'?'
     */
    val USER_AGENT: String = run {
        // A missing property becomes an empty string, which selects the fallback below.
        val agent = System.getProperty("http.agent").orEmpty()
        val length = agent.length

        if (length != 0) {
            val sb = StringBuilder(length)
            for (index in 0 until length) {
                val character = agent[index]
                // Control characters other than tab, and all codes from 0x7F up, become '?':
                // "ab\nc" gives "ab?c", and "é" (0xE9) gives "?".
                val sanitizedChar = if ((character.code <= 0x1F && character != '\t')
                    || character.code >= 0x7F
                ) {
                    '?'
                } else {
                    character
                }
                sb.append(sanitizedChar)
            }
            sb.toString()
        } else {
            "Dalvik/2.1.0 (Linux; U; Android)"
        }
    }

    /**
     * HTTP客户端
     */
    val HTTP_CLIENT: OkHttpClient by lazy {
        // The client is built on first access only; by default lazy synchronizes that first build.
        val builder = OkHttpClient().newBuilder()
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(15, TimeUnit.SECONDS)
        builder.addInterceptor(UserAgentInterceptor())
        builder.build()
    }
}
