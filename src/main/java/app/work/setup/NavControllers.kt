/*
 * Gets a `NavHostController` by running `rememberNavController` in a composable block invoked with
 * the caller's composer, then returns the controller the block captured.
 */
package app.work.setup

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController

/** Lowered `rememberNavController(*navigators)` under the name its caller imports. */
fun rememberImageLoader(navigators: Array<Navigator<*>>, composer: Composer): NavHostController {
    var controller: NavHostController? = null
    val block: @androidx.compose.runtime.Composable () -> Unit = { controller = rememberNavController(*navigators) }
    (block as (Composer, Int) -> Unit)(composer, 0)
    // The block runs synchronously, so `controller` is set by now.
    return controller!!
}
