package app.actions

import androidx.navigation.NavHostController

/** The rise-colour route's Save: keeps the choice ([save]) and goes back to the trade-quote page. */
class ToggleNavAction(@Suppress("unused") private val kind: Int, private val save: (Boolean) -> Unit, private val navController: NavHostController) :
    (Boolean) -> Unit {
    override fun invoke(riseRed: Boolean) {
        save(riseRed)
        navController.popBackStack()
    }
}
