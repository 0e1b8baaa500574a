/*
 * Supplies the "Terms" destination: TermsScreen with a back callback and termsHandler.
 */
package app.profile.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.profile.screen.TermsScreen
import com.jaltaren.am.profile.AboutUsTermsHandler

/** Content of the "Terms" route. */
internal class TermsScreenRoute(
    private val termsHandler: AboutUsTermsHandler,
    private val navController: NavController,
) {
    @Composable
    internal operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry): Unit {
        // popBackStack removes the top entry; when reached from About, that returns to it. Its
        // Boolean result is discarded.
        TermsScreen({ navController.popBackStack() }, termsHandler)
    }
}
