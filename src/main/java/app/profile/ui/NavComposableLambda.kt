/*
 * Supplies a navigation destination's content as a four-argument function object that holds the
 * settings screen's callbacks and the NavHostController. When invoked, it renders GeneralSetScreen
 * through the Composer's content call and adds one more callback that navigates to the "language"
 * route.
 */
package app.profile.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.compose.joins.content
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.support.GeneralSetScreen
import com.jaltaren.am.profile.FinishGeneralSet
import com.jaltaren.am.profile.LaunchGeneralSetTask
import com.jaltaren.am.profile.OpenFaqAction
import com.jaltaren.am.profile.OpenGuide
import com.jaltaren.am.profile.OpenThemeSet

class NavComposableLambda(
    private val openFaq: OpenFaqAction,
    private val openGuide: OpenGuide,
    private val finishGeneralSet: FinishGeneralSet,
    private val openThemeSet: OpenThemeSet,
    private val launchGeneralSetTask: LaunchGeneralSetTask,
    private val navController: NavHostController

) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Only the Composer is used, so the screen reads no back-stack arguments.
     */
    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        p3!!.content {
            // The language callback is a new lambda on each invocation; the other five actions
            // pass through as stored.
            GeneralSetScreen(
                openFaq,
                openGuide,
                finishGeneralSet,
                {navController.navigate("language")},
                openThemeSet,
                launchGeneralSetTask
            )
        }
    }

}
