/*
 * Shows the place-order tip string as tooltip text inside a column scope. Its height is capped
 * relative to the captured maxHeight, and it has 6dp padding on every side.
 */
package app.profile.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.entityselect.Strings
import resources.StringResources
import app.compose.joins.TooltipText

class PlaceTipLambda(
    val maxHeight: Float
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips all work when the flags show no change and the composer allows skipping; the
        // column scope is not read on either path.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = StringResources.stringResource(Strings.order_confirm_place_tip, composer)
            // The cap is 80% of maxHeight read as dp: a maxHeight of 500f gives heightIn(max =
            // 400.dp), and a shorter text keeps its natural height.
            TooltipText(
                label,
                Modifier
                    .heightIn(max = (maxHeight * 0.8f).dp)
                    .padding(horizontal = 6.dp, vertical = 6.dp),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                0.0f,
                composer,
                0,
                0,
                262140
            )
        }
    }
}
