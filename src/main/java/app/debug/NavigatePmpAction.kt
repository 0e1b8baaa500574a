package app.debug

import navigation.NavController
import navigation.navigateTo

// Actions
class NavigatePmpAction(
    val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateTo("PMP")
    }
}
