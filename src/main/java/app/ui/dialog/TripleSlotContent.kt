package app.ui.dialog

import androidx.compose.runtime.internal.ComposableLambda
import recompose.RecomposeScopeImplKt as ChangedFlags
import androidx.compose.runtime.Composer

class TripleSlotContent(
    val first: ComposableLambda,
    val second: ComposableLambda,
    val third: ComposableLambda,
    val weight: Float,
    val flags: Float,
    val spacing: Int,
    val changed: Int,
) : (Composer, Int) -> Unit {
    // Restarts the composable with the updated change flags.
    override fun invoke(composer: Composer, changed: Int) {
        layoutField(
            first, second, third, weight, flags, composer,
            ChangedFlags.updateChangedFlags(spacing or 0x1), this.changed,
        )
    }
}
