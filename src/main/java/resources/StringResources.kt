package resources

import androidx.compose.runtime.Composer
import app.compose.joins.content
import java.security.MessageDigest

object StringResources {
    /** The MD5 digest of the text in lower-case hex, as device ids are sent. */
    fun encode(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** Lowered `stringResource(id)`: the string read in composition. */
    fun stringResource(id: Int, composer: Composer): String {
        var text = ""
        composer.content { text = androidx.compose.ui.res.stringResource(id) }
        return text
    }
}
