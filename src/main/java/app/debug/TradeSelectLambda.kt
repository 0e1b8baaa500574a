/*
 * Three-argument callback with two roles chosen by kind. Kind 0 handles a stock picked in a
 * dialog. It dismisses the dialog, and when the stock's topicLabel differs from the current
 * selection's, it calls sendCharacter. It then either logs that the topic has no price access, or
 * clears the log, records the selection and subscribes when the exchange is active. Any other kind
 * is a row-scope composable body that shows the td_validity string together with the formatted
 * trade summary.
 */
package app.debug

import androidx.fragment.app.DialogFragment
import app.amend.TradeParamFields
import app.model2.PmpStock
import app.compose.joins.isTopicActive
import app.block.TextKt.Text as DialogText
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.RowScope
import layouts.SpacerLayouts
import resources.StringResources
import androidx.compose.runtime.Composer
import trade.delegate.TradeSummaryDelegate

class TradeSelectLambda(val state: Any?, val kind: Int) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val alert = p1 as DialogFragment
                val ins = p2 as Pair<*, *>
                val inst = p3 as PmpStock
                alert.dismissAllowingStateLoss()
                val ps = state as PmpViewModel
                // Picking the already selected topic only dismisses the dialog. A null selection
                // together with a null topicLabel also counts as the same.
                if (ps.selection?.topicLabel != inst.topicLabel) {
                    ps.sendCharacter()
                    if (!inst.isTopicActive) ps.logs.add("→ No price access: ${inst.topicLabel}")
                    else {
                        ps.logs.clear()
                        ps.logs.add("→ Select: ${inst.topicLabel}")
                        ps.selection = inst
                        // A null topicLabel still records the selection but skips the
                        // subscription.
                        inst.topicLabel?.let {
                            ps.repository.run {
                                if (isActive(inst.exchangeCode)) subscribeItem(inst.exchangeCode, it, true)
                            }
                        }
                    }
                }
            }
            else -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val j = (p3 as Number).toInt()
                // The mask keeps bits 0, 4 and 6. Only exactly 16, while the composer is skipping,
                // skips the text.
                if ((j and 0b01010001) == 16 && composer!!.skipping) composer.skipToGroupEnd()
                else {
                    DialogText(StringResources.stringResource(TradeParamFields.td_validity, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    SpacerLayouts.formatSummary((state as TradeSummaryDelegate).summary), composer, 0, 0, 131070)
                }
            }
        }
    }
}
