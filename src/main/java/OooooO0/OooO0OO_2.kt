package OooooO0

import androidx.compose.runtime.Composer
import composable.ComposableLambdaFactory

/** Compose's `ComposableLambdaKt` under its obfuscated name: `OooO0O0(key, block, composer)` is `composableLambda`. */
object OooO0OO_2 {
    fun OooO0O0(key: Int, block: Any, composer: Composer): OooO00o_2 = ComposableLambdaFactory.composableLambda(key, block, composer)
}
