/*
 * Lays out two labeled buttons in a column scope: the leading one, a 2 dp spacer, then the
 * trailing one. Each button shows fixed content from ComposableSingletons and is wired to its own
 * click object.
 */
package app.marketdepth.ui

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dialog.ButtonsKt
import app.ui.dialog.labeledButton
import androidx.compose.foundation.layout.ColumnScope
import layout.ComposeUtils
import androidx.compose.runtime.Composer

class TradeLabelRow(
    val leadingClick: LeadingButtonClick,
    val trailingClick: TrailingButtonClick,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(p1: ColumnScope, composer: Composer, changed: Int) {
        // The buttons are emitted unless the changed flags masked with 0x51 equal 16 while the
        // composer is skipping; in that case the previous group is reused.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            // One spacing value is read once and given to both buttons, so both use the same
            // spacing.
            val spacing = MarketDepthComponents.DefaultSpacing
            ButtonsKt.labeledButton(
                leadingClick, null, false, null, null,
                spacing, null, ComposableSingletons.leadingButtonContent, composer, 12779520, 94,
            )
            ComposeUtils.Spacer(Modifier.width(2.dp), composer)
            ButtonsKt.labeledButton(
                trailingClick, null, false, null, null,
                spacing, null, ComposableSingletons.trailingButtonContent, composer, 12779520, 94,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
