/*
 * Several names for one call. Each function forwards the composer, key and block to the runtime's
 * composableLambda, so any of these names returns the same remembered lambda for a given key at
 * that place in the composition.
 */
package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** The lowered code's composable lambdas: each a remembered, tracked ComposableLambda for its key. */
object ComposableLambdaFactory {
    /**
     * The forms that take no tracked flag always pass true. Only the overloads with tracked pass
     * on the caller's choice.
     */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)

    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)

    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)

    @JvmStatic
    fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, tracked, block)

    /**
     * changed is accepted but never read, so it has no effect on the lambda returned.
     */
    @JvmStatic
    fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): ComposableLambda =
        composableLambda(composer, key, tracked, block)

    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)

    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}
