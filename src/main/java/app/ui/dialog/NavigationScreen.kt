/*
 * Hosts a navigation graph by running NavHost inside the given composer through the content
 * extension. It passes the controller, start destination, modifier, route and graph builder.
 */
package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.compose.joins.content

/** Lowered navigation-compose `NavHost(navController, startDestination, ..., builder)`; the other slots at their defaults. */
@Suppress("UNUSED_PARAMETER")
fun NavigationScreen(
    navController: NavHostController, startDestination: String, modifier: androidx.compose.ui.Modifier?, contentAlignment: Any?,
    route: String?, enterTransition: Any?, exitTransition: Any?, popEnterTransition: Any?, popExitTransition: Any?,
    builder: (NavGraphBuilder) -> Unit, composer: Composer, changed: Int,
) = composer.content {
    // contentAlignment and the four transitions are not forwarded, so NavHost uses its own
    // defaults for them. A null modifier becomes Modifier.
    NavHost(navController, startDestination, modifier ?: androidx.compose.ui.Modifier, route = route, builder = builder)
}
