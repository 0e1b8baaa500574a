/*
 * Callback that pops one entry from the held NavController's back stack.
 */
package app.debug

import androidx.navigation.NavController

// Actions
class PopBackStackAction(
    val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
