package app.debug

import navigation.NavController

class PmpPopAction(
    val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
