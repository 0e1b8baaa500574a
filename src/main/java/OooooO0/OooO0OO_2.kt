package OooooO0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** The runtime's `ComposableLambdaKt` under its obfuscated name: `rememberComposableLambda` is `OooO0O0`. */
object OooO0OO_2 {
    @JvmStatic
    fun OooO0O0(key: Int, block: Any, composer: Composer): ComposableLambda = composable.ComposableLambdaFactory.rememberLambda(key, block, composer)
}
