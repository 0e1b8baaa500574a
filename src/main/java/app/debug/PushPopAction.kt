/*
 * Back callback for PushScreen that pops one entry from the controller's back stack.
 */
package app.debug

import androidx.navigation.NavController

class PushPopAction(
    val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
