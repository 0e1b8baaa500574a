/*
 * Sends OkHttp log messages to Android's verbose log, tagged "Nova".
 */
package app.net

import android.util.Log

internal class HttpLogger {

    fun log(message: String) {
        Log.v("Nova", "[OkHttp] $message")
    }

}
