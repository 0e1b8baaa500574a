package app.ui.dialog

import androidx.compose.runtime.internal.ComposableLambda
import recompose.ChangedFlags
import androidx.compose.runtime.Composer

class ButtonWrapper(
    val primaryContent: ComposableLambda,
    val secondaryContent: ComposableLambda,
    val primaryLabel: String,
    val secondaryLabel: String,
    val trailing: () -> Unit,
    val icon: () -> Unit,
    val enabled: Boolean,
    val weight: Float,
    val padding: Float,
    val flags: Int,
    val changed: Int,
) : (Composer, Int) -> Unit {
    // Restarts the composable with the updated change flags.
    override fun invoke(composer: Composer, changed: Int) {
        FieldKt.ButtonSurface(
            primaryContent,
            secondaryContent,
            primaryLabel,
            secondaryLabel,
            trailing,
            icon,
            enabled,
            weight,
            padding,
            composer,
            ChangedFlags.updateChangedFlags(flags or 0x1),
            this.changed,
        )
    }
}
