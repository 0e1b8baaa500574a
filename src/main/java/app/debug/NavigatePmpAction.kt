/*
 * Callback that calls navigateTo on the held controller with route PMP.
 */
package app.debug

import androidx.navigation.NavController
import navigation.navigateTo

// Actions
class NavigatePmpAction(
    val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateTo("PMP")
    }
}
