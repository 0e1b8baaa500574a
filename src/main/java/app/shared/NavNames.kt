package app.shared

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController

/** A nav route's back: the controller goes back a page. */
class NavControllerAction(private val navController: NavHostController, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

/** The trade-quote page's background. */
@Composable
fun tagName(): Color = MaterialTheme.colorScheme.background
