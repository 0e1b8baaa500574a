package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import java.security.MessageDigest

object StringResources {
    /** Lowered `stringResource(id)`. */
    @Suppress("UNCHECKED_CAST")
    fun load(id: Int, composer: Composer): String {
        val block: @Composable () -> String = { stringResource(id) }
        return (block as (Composer, Int) -> String)(composer, 0)
    }

    /** The same, under the name the guide and the account screens call. */
    fun stringResource(id: Int, composer: Composer): String = load(id, composer)

    /** The MD5 digest of the text in lower-case hex, as device ids are sent. */
    fun encode(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}

/** Lowered `stringResource(id)` as a top-level call. */
fun stringResource(id: Int, composer: Composer): String = StringResources.load(id, composer)
