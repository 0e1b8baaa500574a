package navgraph

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable as destination

/** Lowered `NavGraphBuilder.composable(route, content)`: [content] is the destination's composable lambda (scope, entry). */
fun NavGraphBuilder.composable(route: String, content: ComposableLambda) =
    destination(route) { entry -> content.invoke(this, entry, currentComposer, 0) }
