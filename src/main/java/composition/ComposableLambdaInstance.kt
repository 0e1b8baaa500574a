package composition

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Lowered singletons' composable lambdas (`ComposableSingletons`): the runtime's `composableLambdaInstance`. */
typealias ComposableLambdaInstance = ComposableLambda

fun ComposableLambdaInstance(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
