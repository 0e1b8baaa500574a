/*
 * Emits the positions card as a full-width column with 6 dp bottom padding. Its content is a bold
 * title carrying the position count, a ScrollbarThumb divider, an AccentIcon and one
 * ProductSwapRow per OpItem. The node setup follows the same order as the other cards: create or
 * reuse, run the setters, compose the children, then endNode. Each row's click handler is a
 * ChartIndexCallback remembered per item, so it is rebuilt only when callbacks or that item's
 * index change.
 */
package app.summary.ui

import app.compose.joins.compositeKeyHash
import alignment.AlignmentHolder
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.OooO0o0_2
import androidx.compose.ui.unit.dp
import app.block.Text
import app.entityselect.Strings
import collections.ActionVector
import com.jaltaren.am.summary.ShowContractDialogHandler
import com.jaltaren.am.summary.ValueFormatter
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import androidx.compose.foundation.layout.ColumnScope
import layout.columnPolicy
import node.ComposeFactoryHolder
import app.support.ResultFactory
import resources.StringResources
import androidx.compose.runtime.Composer
import stdlib.CollectionsKt
import summary.bean.OpItem
import support.ComposeErrorHelper
import support.FontWeightHolder
import updater.ComposeLayoutHelper
import widgets.ScrollbarThumb

class PositionsCardLambda(@JvmField val items: ActionVector<OpItem>, @JvmField val summary: ValueFormatter, @JvmField val callbacks: ShowContractDialogHandler) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val nativeWidgetBuilder = Modifier
            val modifier = nativeWidgetBuilder.fillMaxWidth(1.0f).padding(bottom = 6.dp)
            val column = columnPolicy(Arrangements.top, AlignmentHolder.Defaults.start, composer, 0)
            val contextKey = composer.compositeKeyHash
            val updater = composer.currentCompositionLocalMap
            val builder = OooO0o0_2.OooO0OO(modifier, composer)
            // Column layout node that holds the card content
            val factoryCompanion = ComposeFactoryHolder.ComposeFactories.nodeConstructor
            if (composer.applier == null) {
                ComposeErrorHelper.reportMissingApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factoryCompanion)
            } else {
                composer.useNode()
            }
            val measurePolicySetter = ComposeFactoryHolder.ComposeFactories.setMeasurePolicy
            ComposeLayoutHelper.set(column, composer, measurePolicySetter)
            ComposeLayoutHelper.set(updater, composer, ComposeFactoryHolder.ComposeFactories.setDensity)
            val keyHashSetter = ComposeFactoryHolder.ComposeFactories.columnSetter
            if (composer.inserting || composer.rememberedValue() != contextKey) {
                ResultFactory.applyKeyHash(contextKey, composer, contextKey, keyHashSetter)
            }
            val modifierSetter = ComposeFactoryHolder.ComposeFactories.setModifier
            ComposeLayoutHelper.set(builder, composer, modifierSetter)
            // The count is appended without a space, so a label L and three items give "L(3)".
            val title = StringResources.load(Strings.home_position, composer) + "(" + items.size + ")"
            Text(title, nativeWidgetBuilder.padding(start = 12.dp, top = 12.dp, bottom = 8.dp), 0L, 0L, null, FontWeightHolder.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196656, 0, 131036)
            ScrollbarThumb(0.0f, 0, 7, 0L, null, composer)
            AccentIcon(0, composer)
            // The loop runs inside one replaceable group, so a list that grows or shrinks between
            // compositions is replaced as a unit rather than leaving slots out of line.
            composer.startReplaceableGroup(-1389102475)
            var nextIndex = 0
            for (product in items) {
                // nextIndex is read before it is incremented, so the first item gets 0; a negative
                // value means the Int counter wrapped, and that throws.
                val index = nextIndex++
                if (index < 0) CollectionsKt.throwIndexOverflow()
                val name = product.productDesc
                val avgPrice = product.displayAvgPrice.toString()
                val isOpt = product.isFutureOrOption()
                // summary is invoked with the item and its result is cast to String; a result of
                // another type throws ClassCastException.
                val pnl = summary.invoke(product) as String
                val size = product.displayQty.toString()
                val markPrice = product.displayMarketPrice
                val upl = product.tradeUPL
                composer.startReplaceableGroup(-1638221399)
                // Using or rather than || keeps both changed calls running, so the slot table
                // records both callbacks and index on every pass, even when the first already
                // differs.
                var needsUpdate = composer.changed(callbacks) or composer.changed(index)
                var value = composer.rememberedValue()
                // Composer.Empty marks a slot never written, so the first composition of each item
                // builds its callback.
                if (needsUpdate || value === Composer.Empty) {
                    value = ChartIndexCallback(callbacks, index)
                    composer.updateRememberedValue(value)
                }
                composer.endReplaceableGroup()
                // The slot in this group is written only by the branch above, with a
                // ChartIndexCallback, which is then passed to the row as a no-argument function.
                ProductSwapRow(name, avgPrice, isOpt, pnl, size, markPrice, upl, value as kotlin.Function0<Unit>, composer, 2097152)
            }
            composer.endReplaceableGroup()
            // The replaceable group around the loop is closed before the node, matching the order
            // in which they were opened.
            composer.endNode()
        }
    }
}
