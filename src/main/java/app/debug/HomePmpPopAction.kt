/*
 * Callback that pops one entry off the held controller's back stack.
 */
package app.debug

import androidx.navigation.NavController

class HomePmpPopAction(
    val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
