/*
 * Row content that shows a BigDecimal amount as formatted text through
 * SummaryComposables.amountText, with NumberFormatUtils.signum of the amount as its first
 * argument.
 */
package app.summary.ui

import app.compose.joins.INSTANCE
import java.math.BigDecimal
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import androidx.compose.foundation.layout.RowScope
import app.util.NumberFormatUtils
import androidx.compose.runtime.Composer

class AmountRowContent(@JvmField val amount: BigDecimal) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int): Unit {
        // The body is skipped only when the flag test equals 16 and the composer is skipping;
        // otherwise the text is formatted and emitted again.
        if ((flags and 81) != 16 || !composer.skipping) {
            val text = NumberFormatUtils.formatFixed(amount, 0, false, 15)
            SummaryComposables.amountText(NumberFormatUtils.signum(amount), 0, null, text, composer)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit.INSTANCE
    }
}
