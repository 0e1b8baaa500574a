package app.ui.dialog

import recompose.RecomposeScopeImplKt as ChangedFlags
import androidx.compose.runtime.Composer

class OptionalSlotsContent(
    val enabled: Boolean,
    val label: String,
    val hint: String,
    val leading: () -> Unit,
    val trailing: () -> Unit,
    val flags: Int,
) : (Composer, Int) -> Unit {
    // Restarts the composable with the updated change flags.
    override fun invoke(composer: Composer, changed: Int) {
        directionalText(
            enabled, label, hint, leading, trailing,
            composer,
            ChangedFlags.updateChangedFlags(flags or 0x1),
        )
    }
}
