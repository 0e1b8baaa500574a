package navigation

import androidx.navigation.NavController

/** Opens the destination [route] of the developer screens' nav graph. */
object NavigationHelper {
    fun navigateTo(navController: NavController, route: String) = navController.navigate(route)
}

fun NavController.navigateTo(route: String) = NavigationHelper.navigateTo(this, route)
