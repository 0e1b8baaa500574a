package composition

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Lowered singletons' composable lambdas (`ComposableSingletons`): the runtime's `composableLambdaInstance`. */
typealias ComposableLambdaInstance = ComposableLambda

/** The same under the name the orders' lowered list builds its item content by. */
fun ComposableBlock(key: Int, block: Any, tracked: Boolean): ComposableLambda = ComposableLambdaInstance(key, block, tracked)

fun ComposableLambdaInstance(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
