/*
 * Registers the two destinations of the about flow on a NavGraphBuilder, so an instance can be
 * passed wherever a graph-building lambda is expected. Both route objects share one NavController:
 * the about content pushes "Terms", and the terms content pops back.
 */
package app.profile.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaltaren.am.profile.AboutUsBackAction
import com.jaltaren.am.profile.AboutUsFinishAction
import com.jaltaren.am.profile.AboutUsStateObserver
import com.jaltaren.am.profile.AboutUsTermsHandler
import com.jaltaren.am.profile.DebugTapHandler

/** Navigation graph of the about screen with the routes "About" and "Terms". */
internal class AboutNavGraph(
    private val isDebug: Boolean,
    private val finishAction: AboutUsFinishAction,
    private val debugTapHandler: DebugTapHandler,
    private val stateObserver: AboutUsStateObserver,
    private val backAction: AboutUsBackAction,
    private val navController: NavController,
    private val termsHandler: AboutUsTermsHandler,
) : (NavGraphBuilder) -> Unit {
    /**
     * Each route object is built once for each time the graph is built. The composable lambdas
     * below capture these objects and reuse them on every recomposition.
     */
    override operator fun invoke(graph: NavGraphBuilder): Unit {
        val aboutRoute = AboutScreenWrapper(
            isDebug,
            finishAction,
            debugTapHandler,
            stateObserver,
            backAction,
            navController,
        )
        // Inside the content lambda, this is the AnimatedContentScope. It is forwarded together
        // with the back stack entry.
        graph.composable(route = "About") { backStackEntry ->
            aboutRoute(this, backStackEntry)
        }

        val termsRoute = TermsScreenRoute(termsHandler = termsHandler, navController = navController)
        // This route string must match the literal in AboutScreenWrapper's navigate call.
        // Navigating to a route that is not in the graph throws.
        graph.composable(route = "Terms") { backStackEntry ->
            termsRoute(this, backStackEntry)
        }
    }
}
