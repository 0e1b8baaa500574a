/*
 * Runs one of two no-argument actions chosen by kind. Kind 0 treats target as the select callback,
 * calls it with 2 and returns Unit. Any other kind returns the peer certificates of an okhttp
 * Connection's handshake, throwing if there is no handshake or if a certificate is not X509.
 */
package app.watchlist.dialog

import com.jaltaren.am.watchlist.dialog.WlstOperationSelect
import okhttp3.Connection as SecureConnection
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

/**
 * kind 為 0 時以 2 呼叫選擇回呼；其他情況回傳握手中的 X509 憑證清單。
 */
class WatchlistLambda(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Lambda<Any>(0),
    Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            (target as WlstOperationSelect).invoke(2)
            Unit
        }
        else -> {
            (target as SecureConnection).handshake()!!.peerCertificates.map { it as X509Certificate }
        }
    }
}
