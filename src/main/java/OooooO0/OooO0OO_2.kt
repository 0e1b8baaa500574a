package OooooO0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** The runtime's remembered composable lambda (`composableLambda(composer, key, true, block)`) under its obfuscated name. */
object OooO0OO_2 {
    fun OooO0O0(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}
