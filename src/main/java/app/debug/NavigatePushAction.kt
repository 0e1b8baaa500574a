package app.debug

import navigation.NavController
import navigation.navigateTo

class NavigatePushAction(
    val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateTo("Push")
    }
}
