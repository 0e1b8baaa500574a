package app.trade.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.amend.ContractSpecViewModel
import com.jaltaren.am.trade.ContractSpecFinishAction

/** The lowered call `announcement.SwitchLambda` restarts: the spec page ([ContractScreen]) with its close action. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ContractSpecs(viewModel: ContractSpecViewModel, finish: ContractSpecFinishAction?, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { ContractScreen(viewModel, finish) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** Lowered `OneClickTradeSection(modifier)` (the depth ladder's row); bit 1 of [default]: the modifier at its default. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun OneClickTradeSection(modifier: androidx.compose.ui.Modifier?, composer: Composer, changed: Int, default: Int) {
    val block: @Composable () -> Unit = { OneClickTradeSection(modifier ?: androidx.compose.ui.Modifier) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** The same as the trade screen host's body calls it (`OneClickTradeSection.render`). */
object OneClickTradeSection {
    fun render(modifier: androidx.compose.ui.Modifier?, composer: Composer, changed: Int, default: Int) =
        OneClickTradeSection(modifier, composer, changed, default)
}
