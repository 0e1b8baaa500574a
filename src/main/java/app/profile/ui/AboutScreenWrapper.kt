/*
 * Supplies the "About" destination's content. It forwards its constructor dependencies to
 * AboutScreen and adds a callback that pushes the "Terms" route on the shared NavController.
 */
package app.profile.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.profile.screen.AboutScreen
import com.jaltaren.am.profile.AboutUsBackAction
import com.jaltaren.am.profile.AboutUsFinishAction
import com.jaltaren.am.profile.AboutUsStateObserver
import com.jaltaren.am.profile.DebugTapHandler

/** Content of the "About" route; the terms row navigates to the "Terms" route. */
internal class AboutScreenWrapper(
    private val isDebug: Boolean,
    private val finishAction: AboutUsFinishAction,
    private val debugTapHandler: DebugTapHandler,
    private val stateObserver: AboutUsStateObserver,
    private val backAction: AboutUsBackAction,
    private val navController: NavController,
) {
    @Composable
    internal operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry): Unit {
        // The arguments are positional, so any change to AboutScreen's parameter order needs this
        // call updated. Each call of the lambda pushes a new "Terms" entry, because no single-top
        // option is given.
        AboutScreen(
            isDebug,
            finishAction,
            debugTapHandler,
            { navController.navigate("Terms") },
            stateObserver,
            backAction,
        )
    }
}
