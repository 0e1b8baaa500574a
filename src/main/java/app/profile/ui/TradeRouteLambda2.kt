/*
 * Supplies the content for a navigation destination by drawing TradeFooter, with both of its
 * callbacks built from the stored NavHostController and toggle action.
 */
package app.profile.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.actions.ToggleNavAction
import app.shared.NavControllerAction
import com.jaltaren.am.profile.TradeQuoteToggleAction

class TradeRouteLambda2(
    val navController: NavHostController,
    val toggleAction: TradeQuoteToggleAction
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Nothing here is remembered, so both action objects are created again on every
        // recomposition of this destination.
        TradeFooter(
            NavControllerAction(navController, 8),
            ToggleNavAction(3, toggleAction, navController)
        )
    }
}
