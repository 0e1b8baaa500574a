package composelambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Lowered `rememberComposableLambda(key, true, block)` ([composable.ComposableLambdaFactory]). */
fun rememberBlock(key: Int, block: Any, composer: Composer): ComposableLambda =
    composable.ComposableLambdaFactory.rememberComposableLambda(key, block, composer)
