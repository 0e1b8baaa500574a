package app.trade.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.amend.ContractSpecViewModel

// The spec page's lowered content (`InnerPaddingContent`): the composer's key hash, locals and applier check, the box's
// alignment and setter, and the lowered calls of the page's two bodies.
internal val Composer.compositeKeyHash: Int get() = compoundKeyHash
internal val Composer.applierNode get() = currentCompositionLocalMap
internal val Composer.currentCompositionLocalScope get() = applier
internal val alignment.AlignmentHolder.topStart: Alignment get() = Alignment.TopStart
internal fun updater.ComposeLayoutHelper.setValue(value: Any?, composer: Composer, setter: Any) = set(value, composer, setter)

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ContractSpecs(modifier: Modifier, item: ContractSpecViewModel, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { ContractSpecs(modifier, item) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ContractDetails(modifier: Modifier, item: ContractSpecViewModel, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { ContractDetails(modifier, item) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
