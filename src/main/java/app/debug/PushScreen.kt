/*
 * Content for the Push route: calls showAlert with a PushPopAction wrapping the same controller
 * and passes flags 0, ignoring scope, entry and incoming flags.
 */
package app.debug

import androidx.compose.animation.AnimatedContentScope as ContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.runtime.Composer

class PushScreen(
    val navController: NavController
) : (ContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: ContentScope, entry: NavBackStackEntry, composer2: Composer, flags: Int) {
        showAlert(PushPopAction(this.navController), composer2, 0)
    }
}
