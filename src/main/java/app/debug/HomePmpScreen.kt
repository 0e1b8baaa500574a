package app.debug

import app.support.ContentScope
import navigation.NavBackStackEntry
import navigation.NavController
import androidx.compose.runtime.Composer

class HomePmpScreen(
    val navController: NavController
) : (ContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: ContentScope, entry: NavBackStackEntry, composer2: Composer, flags: Int) {
        TestControlPanel(HomePmpPopAction(this.navController), composer2, 0)
    }
}
