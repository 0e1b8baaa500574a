/*
 * Holds two functions that take a Composer and a change flag and run a composable with them. One
 * shows the terms page with back wired to the navigation stack. The other shows contract details
 * for a view model.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.amend.ContractSpecViewModel
import app.navigation.ScreenController
import app.profile.screen.TermsScreen
import com.jaltaren.am.profile.AboutUsTermsHandler

/** Lowered `TermsTopBar(navController, termsHandler)`: the terms page of the About graph; back pops it. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TermsTopBar(navController: ScreenController, termsHandler: AboutUsTermsHandler, composer: Composer, changed: Int) {
    // Back pops the terms page off the controller's stack; termsHandler goes through unchanged.
    val block: @Composable () -> Unit = { TermsScreen({ navController.popBackStack() }, termsHandler) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** Lowered `ContractDetails(modifier, viewModel)`: [app.trade.ui2.ContractDetails]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ContractDetails(modifier: Modifier, viewModel: ContractSpecViewModel, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { app.trade.ui2.ContractDetails(modifier, viewModel) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
