/*
 * A zero-argument function whose untyped fields are cast according to kind. Kind 0 passes the
 * country code at the selected index to a string callback. Any other kind cleans a TLS handshake's
 * peer certificate chain for the address host.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.entityselect

import androidx.compose.runtime.MutableIntState
import app.model2.CountryInfoBean
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import java.security.cert.Certificate

class PinningCheck(
    val callback: Any?,
    val certificates: Any?,
    val holder: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // An index outside the list makes the lookup below throw.
            val i = (holder as MutableIntState).intValue
            val s = (certificates as List<CountryInfoBean>)[i].countryCode
            (callback as (String) -> Unit).invoke(s)
        }
        else -> {
            // Throws if the pinner has no chain cleaner set.
            val cleaner = (callback as CertificatePinner).certificateChainCleaner!!
            val peerCertificates: List<Certificate> = (certificates as Handshake).peerCertificates
            cleaner.clean(peerCertificates, (holder as Address).url.host)
        }
    }
}
