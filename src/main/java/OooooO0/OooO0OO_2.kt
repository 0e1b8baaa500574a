/*
 * Builds a ComposableLambda for a key and a block through ComposableLambdaFactory.
 */
package OooooO0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import composable.ComposableLambdaFactory

/** `rememberComposableLambda(key, block)` under its obfuscated name. */
object OooO0OO_2 {
    /**
     * block is untyped here, and the factory receives it as given.
     */
    fun OooO0O0(key: Int, block: Any, composer: Composer): ComposableLambda = ComposableLambdaFactory.composableLambda(key, block, composer)
}
