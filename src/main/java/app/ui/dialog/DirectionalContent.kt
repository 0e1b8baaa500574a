/*
 * Function object for a (Composer, Int) -> Unit slot. It lays out two equal-width buttons in a
 * full-width row with a 12 dp gap, each button running its own callback.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The field's two buttons side by side (in the provided layout direction): [negativeText] outlined, then [positiveText]. */
class DirectionalContent(
    val onNegative: () -> Unit,
    val onPositive: () -> Unit,
    val negativeText: String,
    val positiveText: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // weight(1f) on both buttons gives each half of the row's width minus the gap.
                // ButtonSurface takes the negative action and ClickableButton the positive one.
                ButtonSurface(onNegative, Modifier.weight(1f)) { Text(negativeText) }
                ClickableButton(onPositive, Modifier.weight(1f)) { Text(positiveText) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
