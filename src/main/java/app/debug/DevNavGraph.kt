/*
 * Content for the Dev route: wraps the shared NavController in four navigation actions and hands
 * them, with both callbacks, to showScaffold.
 */
package app.debug

import androidx.compose.animation.AnimatedContentScope as ContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.runtime.Composer

class DevNavGraph(
    val onFinish: () -> Unit,
    val onCopyToken: () -> Unit,
    val navController: NavController
) : (ContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: ContentScope, entry: NavBackStackEntry, composer2: Composer, flags: Int) {
        // Scope, entry and incoming flags are ignored; passing 0 leaves every argument's change
        // state unknown, so showScaffold asks the composer about each one.
        showScaffold(this.onFinish, OpenApiAction(this.navController), OpenHomePmpAction(this.navController), NavigatePmpAction(this.navController), NavigatePushAction(this.navController), this.onCopyToken, composer2, 0)
    }
}
