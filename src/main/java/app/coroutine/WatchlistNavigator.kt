package app.coroutine

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

object WatchlistNavigator {

    /**
     * Navigates with the given action only while the current destination is the expected one.
     */
    fun navigateSafely(fragment: Fragment, actionId: Int, specificFragmentId: Int) {
        val navController = fragment.findNavController()
        val currentDestination = navController.currentDestination

        if (currentDestination != null && currentDestination.id == specificFragmentId) {
            navController.navigate(actionId)
        }
    }
}
