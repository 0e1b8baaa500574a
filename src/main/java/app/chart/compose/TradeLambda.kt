/*
 * Serves two call shapes from one two-argument lambda, chosen by mode: mode 0 turns a row tap
 * (index, PmpStock) into a contract selection, and any other value draws the trade top bar from a
 * TradeDelegateShares. callback and tradeSource change type with mode and are cast in each branch.
 */
package app.chart.compose

import com.jaltaren.am.chart.SelectContractAction
import com.jaltaren.am.trade.FinishSharesAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState as DelayListener
import kotlin.jvm.internal.Lambda
import kotlin.Pair as CharStringPair
import kotlin.Unit
import app.compose.joins.INSTANCE
import kotlin.jvm.functions.Function2
import app.model2.PmpStock
import trade.delegate.TradeDelegateBase
import trade.delegate.TradeDelegateShares
import tradeui.ScreenTopBarCoordinator

class TradeLambda(
    @JvmField val mode: Int,
    @JvmField val callback: Any?,
    @JvmField val tradeSource: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val index = (p1 as Number).toInt()
                val item = p2 as PmpStock
                // The pair is (current DelayListener value, tapped row), the same shape
                // ChartListBuilder compares with startIndex and the row index. For example, state
                // 2 and row 5 give (2, 5).
                val selection = CharStringPair((tradeSource as DelayListener).intValue(), index)
                (callback as SelectContractAction).invoke(selection, item)
                return Unit.INSTANCE
            }
            else -> {
                val composer = p1 as Composer
                // As elsewhere, flags whose 0xb bits equal 2 let a skipping composer jump past the
                // bar.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Each time this branch runs, the headline, subheadline, marker and enabled
                    // flag are read from the delegate. They are passed to ScreenTopBarCoordinator
                    // together with the finish action and true.
                    val delegateBase: TradeDelegateBase = callback as TradeDelegateShares
                    val headline = delegateBase.headline()
                    val subheadline = delegateBase.subheadline()
                    val marker = delegateBase.marker()
                    val actionEnabled = delegateBase.isActionEnabled()
                    ScreenTopBarCoordinator.render(
                        headline, subheadline, marker, tradeSource as FinishSharesAction, true, actionEnabled,
                        composer, 24576, 0
                    )
                }
                return Unit.INSTANCE
            }
        }
    }
}
