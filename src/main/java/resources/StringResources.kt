package resources

import java.security.MessageDigest

object StringResources {
    /** The MD5 digest of the text in lower-case hex, as device ids are sent. */
    fun encode(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
