/*
 * Supplies trailing content for a trade row. When isInput is set, it shows a summary of amount
 * through BidAskComposables.TradeParamSummary. Otherwise it shows the localized quantity label.
 */
package app.trade.ui3

import kotlin.jvm.internal.Lambda
import layoutscope.ContentScope
import app.amend.TradeParamFields
import androidx.compose.runtime.Composer
import resources.StringResources
import app.compose.joins.Texts as TextComposables
import java.math.BigDecimal

class TradeQuantityRow(@JvmField val isInput: Boolean, @JvmField val amount: BigDecimal?) :
    Lambda<Unit>(3), Function3<ContentScope, Composer, Int, Unit> {
    override fun invoke(
        columnEnd: ContentScope,
        composer: Composer,
        i: Int,
    ) {
        // The content is skipped only when the flags masked with 0x51 equal 16 and the composer
        // allows skipping.
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (this.isInput) {
            // Each branch sits in its own replaceable group with a distinct key. When isInput
            // flips, the other branch's slots are replaced instead of reused.
            composer.startReplaceableGroup(-369007480)
            BidAskComposables.TradeParamSummary(this.amount, composer, 8)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-368927748)
            TextComposables.text(
                StringResources.stringResource(TradeParamFields.td_quantity, composer),
                null,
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
                composer,
                0,
                0,
                131070
            )
            composer.endReplaceableGroup()
        }
    }
}
