package app.debug

import app.support.ContentScope
import navigation.NavBackStackEntry
import navigation.NavController
import androidx.compose.runtime.Composer

class PushScreen(
    val navController: NavController
) : (ContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: ContentScope, entry: NavBackStackEntry, composer2: Composer, flags: Int) {
        showAlert(PushPopAction(this.navController), composer2, 0)
    }
}
