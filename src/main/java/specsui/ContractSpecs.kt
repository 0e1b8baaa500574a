/*
 * Runs the trade module's contract specification composable from code that holds a composer and
 * flags rather than a composable scope.
 */
package specsui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.amend.ContractSpecViewModel

/** Lowered `ContractSpecs(modifier, viewModel)` (the contract's specification rows, `app.trade.ui2`). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ContractSpecs(modifier: Modifier, viewModel: ContractSpecViewModel, composer: Composer, changed: Int) {
    // The lambda is cast to its runtime form so it can take the composer directly; it gets 0 as
    // changed flags, so nothing of [changed] reaches the inner call.
    val block: @Composable () -> Unit = { app.trade.ui2.ContractSpecs(modifier, viewModel) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
