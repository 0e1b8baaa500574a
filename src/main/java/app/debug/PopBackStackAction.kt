package app.debug

import navigation.NavController

// Actions
class PopBackStackAction(
    val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
