/*
 * Callback that calls navigateTo on the held controller with route Push.
 */
package app.debug

import androidx.navigation.NavController
import navigation.navigateTo

class NavigatePushAction(
    val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateTo("Push")
    }
}
