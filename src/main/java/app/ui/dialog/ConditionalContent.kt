package app.ui.dialog

import androidx.compose.foundation.layout.OooO0o_2
import androidx.compose.ui.Modifier
import app.ui.text.TextLabel
import composable.ComposableLambdaFactory as ComposableLambdas
import app.compose.joins.ButtonKt
import androidx.compose.runtime.Composer

class ConditionalContent(
    val primary: String?,
    val secondary: String?,
    val leading: (() -> Unit)?,
    val trailing: () -> Unit,
    val visible: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB) != 2 || !composer.skipping) {
            if (primary != null && secondary != null) {
                composer.startReplaceableGroup(872536327)
                directionalText(visible, secondary, primary, leading ?: EmptySlot, trailing, composer, 0)
                composer.endReplaceableGroup()
            } else {
                val modifier = Modifier
                if (secondary != null) {
                    composer.startReplaceableGroup(872899554)
                    val onClick = leading
                    ButtonKt.NovaButton(
                        onClick ?: EmptySlot,
                        OooO0o_2.OooO0OO(modifier, 0.7f),
                        false, null, null, null, null, null, null, false, 0L,
                        ComposableLambdas.composableLambda(-1855823485, NovaButtonLabel(secondary), composer),
                        composer,
                        48,
                        48,
                        2044,
                    )
                    composer.endReplaceableGroup()
                } else if (primary != null) {
                    composer.startReplaceableGroup(873175578)
                    ButtonKt.ButtonWithIcon(
                        trailing,
                        OooO0o_2.OooO0OO(modifier, 0.7f),
                        false, null, null, null, null, null, null,
                        ComposableLambdas.composableLambda(880037816, TextLabel(primary, 1), composer),
                        composer,
                        805306416,
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(873416789)
                    composer.endReplaceableGroup()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
