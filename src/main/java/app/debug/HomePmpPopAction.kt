package app.debug

import navigation.NavController

class HomePmpPopAction(
    val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
