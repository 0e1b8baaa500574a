package app.nav

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

// navigation-compose under the names the trade-quote page's nav graph (TradeNavGraphLambda) imports.

typealias NavScope = NavGraphBuilder
typealias NavEntry = NavBackStackEntry
typealias NavState = NavHostController

object NavBuilders {
    /** `builder.composable(route) { entry -> content }` with the route's lowered content. */
    fun addComposable(builder: NavGraphBuilder, route: String, content: ComposableLambda) =
        builder.composable(route) { entry -> content.invoke(this, entry, currentComposer, 0) }
}

object NavCommands {
    /** Opens [route] on [navController]. */
    fun select(navController: NavHostController, route: String) = navController.navigate(route)
}
