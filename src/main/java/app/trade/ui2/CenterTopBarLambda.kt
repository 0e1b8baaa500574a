/*
 * Draws the row content of a top bar's action area. When showActions is true, it draws the symbol
 * through topBarSymbol and follows it with a medium-width spacer. When showActions is false, it
 * draws nothing.
 */
package app.trade.ui2

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.content.topBarSymbol
import androidx.compose.foundation.layout.RowScope as RowContentScope
import app.compose.joins.DebugSpacers.spacer as Spacer
import kotlin.jvm.internal.Lambda

class CenterTopBarLambda(
    val showActions: Boolean,
    val symbol: Char,
) : Lambda<Unit>(3), Function3<RowContentScope, Composer, Int, Unit> {
    override fun invoke(receiver: RowContentScope, composer: Composer, changed: Int) {
        // When the changed flags match this pattern and the composer is skipping, the earlier
        // output stays as it is and the body does not run again.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (showActions) {
            topBarSymbol(symbol, null, false, true, composer, 3072, 6)
            Spacer(Modifier.width(OrderParamRowsBSpacing.Medium), composer)
        }
    }
}
