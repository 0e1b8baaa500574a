/*
 * Draws the body of a trade order screen as a composable lambda that takes the scaffold scope, the
 * composer and change flags. Every value comes from the delegate: a tinted divider, a direction
 * toggle, a selection row, a quantity field, the order summary, an order type row, an optional
 * open/close row and an initial margin row, in that order. Function references bound to the
 * delegate are remembered in the composition and rebuilt when the delegate instance changes. The
 * three forex callbacks serve as the actions of the selector rows: Two for selection, Three for
 * order type and One for open/close.
 */
package app.trade.ui2

import actions.DelegateFunctionRef
import actions.FieldTrailingContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.joins.Colors as ColorUtils
import com.jaltaren.am.trade.ForexCallbackOne
import com.jaltaren.am.trade.ForexCallbackThree
import com.jaltaren.am.trade.ForexCallbackTwo
import app.block.LocalTradeColors
import app.block.ThemeLocals
import app.block.separator
import composable.ComposableLambdaFactory
import trade.delegate.TradeSummaryDelegate
import dividers.Dividers
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import layouts.ScaffoldScope
import app.compose.joins.DebugSpacers as Spacers
import refs.BoundFunctionRef
import resources.TextResources
import scaffold.TradeFields
import texts.TradeStrings

// Mended: the three selector rows opened each other's sheets (validity row: Two, order type: Three, open/close: One).
internal class TradeScaffoldBody(
    @JvmField val delegate: TradeSummaryDelegate,
    @JvmField val forexCallbackOne: ForexCallbackOne,
    @JvmField val forexCallbackTwo: ForexCallbackTwo,
    @JvmField val forexCallbackThree: ForexCallbackThree
) : Lambda<Unit>(3), Function3<ScaffoldScope, Composer, Int, Unit> {

    /**
     * The scope argument is never read; the body depends only on the four fields and the composer.
     */
    override fun invoke(scope: ScaffoldScope, composer: Composer, changed: Int) {
        // When the masked change flags equal 16 and the composer allows skipping, the previous
        // output is kept and nothing below runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The divider color is the current theme's separator color passed through withAlpha
            // with 0.05f.
            Dividers.HorizontalLine(
                10, 384, 1,
                ColorUtils.withAlpha(0.05f, composer.consume(ThemeLocals.LocalTradeColors).separator),
                null, composer
            )
            val modifier = Modifier
            val gap = 12.dp
            val topPadded = modifier.padding(top = gap)
            // Read once per composition and passed as the toggle's first argument.
            val ready = delegate.isReady()
            // Cached function references are rebuilt only when the delegate instance changes
            composer.startReplaceGroup(880803054)
            // changedInstance compares by identity, so a new delegate object replaces the cached
            // reference even when it equals the old one.
            val directionChanged = composer.changedInstance(delegate)
            var directionRef = composer.rememberedValue()
            // Composer.Empty marks an empty slot on first composition, so the reference is created
            // even when the delegate has not changed.
            if (directionChanged || directionRef === Composer.Empty) {
                directionRef = delegate::changeOrderDirection
                composer.updateRememberedValue(directionRef)
            }
            // The cast holds because this slot only ever stores the reference created just above.
            val directionAction = directionRef as KFunction1<Boolean, Unit>
            composer.endReplaceGroup()
            OrderForm.DirectionToggle(ready, topPadded, directionAction, composer, 48)
            Spacers.spacer(modifier.height(gap), composer)
            // The selection row passes false where the order type row passes its enabled flag.
            val selectionLabel = delegate.currentSelection().label
            val fullWidth = modifier.fillMaxWidth(1f)
            val horizontalPadding = OrderForm.horizontalPadding
            val selectionModifier = fullWidth.padding(horizontal = horizontalPadding)
            val selectionTrailing = TradeFormSingletons.selectionTrailing
            TradeFields.SelectorField(
                selectionLabel, forexCallbackTwo, selectionModifier, selectionTrailing, false, composer, 3456, 16
            )
            // The same fieldSpacing gap is reused between all the form rows below.
            val fieldSpacing = OrderForm.fieldSpacing
            Spacers.spacer(modifier.height(fieldSpacing), composer)
            val qtyText = delegate.qtyText()
            val qtyStep = delegate.qtyStep()
            // Each of the three quantity actions has its own group and slot, so a new delegate
            // refreshes all three in the same pass.
            composer.startReplaceGroup(880825066)
            val boundChanged = composer.changedInstance(delegate)
            var qtyBoundRef = composer.rememberedValue()
            if (boundChanged || qtyBoundRef === Composer.Empty) {
                // Both zero-argument actions are built from the delegate and the index 2; they
                // differ only in their wrapper class.
                qtyBoundRef = BoundFunctionRef(delegate, 2)
                composer.updateRememberedValue(qtyBoundRef)
            }
            val qtyBoundAction = qtyBoundRef as KFunction0<Unit>
            composer.endReplaceGroup()
            composer.startReplaceGroup(880826826)
            val delegateRefChanged = composer.changedInstance(delegate)
            var qtyDelegateRef = composer.rememberedValue()
            if (delegateRefChanged || qtyDelegateRef === Composer.Empty) {
                qtyDelegateRef = DelegateFunctionRef(delegate, 2)
                composer.updateRememberedValue(qtyDelegateRef)
            }
            val qtyDelegateAction = qtyDelegateRef as KFunction0<Unit>
            composer.endReplaceGroup()
            composer.startReplaceGroup(880828616)
            val qtyChanged = composer.changedInstance(delegate)
            var qtyChangeRef = composer.rememberedValue()
            if (qtyChanged || qtyChangeRef === Composer.Empty) {
                // Receives the edited quantity text as a String.
                qtyChangeRef = delegate::changeOrderQty
                composer.updateRememberedValue(qtyChangeRef)
            }
            val qtyChangeAction = qtyChangeRef as KFunction1<String, Unit>
            composer.endReplaceGroup()
            val qtyModifier = modifier.fillMaxWidth(1f).padding(horizontal = horizontalPadding)
            TradeFields.QuantityField(
                qtyText, qtyBoundAction, qtyDelegateAction, qtyChangeAction, qtyModifier, false, qtyStep, false,
                null, null, null, 0, 0, composer, 2318336, 0
            )
            // The summary reads the delegate itself and sits between the quantity field and the
            // order type row.
            OrderSummary.Content(delegate, composer, 0)
            Spacers.spacer(modifier.height(fieldSpacing), composer)
            val orderTypeText = delegate.orderTypeText()
            val orderTypeEnabled = delegate.isOrderTypeEnabled()
            val orderTypeModifier = modifier.fillMaxWidth(1f).padding(horizontal = horizontalPadding)
            // Unlike the function references, this trailing lambda is built through the factory
            // with the delegate on every composition and is not stored in a remembered slot here.
            val orderTypeTrailing =
                ComposableLambdaFactory.create(2015471832, FieldTrailingContent(delegate, 1), composer)
            TradeFields.SelectorField(
                orderTypeText, forexCallbackThree, orderTypeModifier, orderTypeTrailing, orderTypeEnabled, composer,
                3456, 0
            )
            // Wrapping the conditional row in its own group keeps the slots of later rows in place
            // whether or not the row is shown.
            composer.startReplaceGroup(880856278)
            if (delegate.showsOpenClose()) {
                Spacers.spacer(modifier.height(fieldSpacing), composer)
                // When isOpening is true the label is td_open, otherwise td_close.
                val openCloseText = TextResources.string(
                    if (delegate.isOpening()) TradeStrings.td_open else TradeStrings.td_close,
                    composer
                )
                val openCloseModifier = modifier.fillMaxWidth(1f).padding(horizontal = horizontalPadding)
                val openCloseTrailing = TradeFormSingletons.openCloseTrailing
                TradeFields.SelectorField(
                    openCloseText, forexCallbackOne, openCloseModifier, openCloseTrailing, false, composer, 3456, 16
                )
            }
            composer.endReplaceGroup()
            // A fixed 18.dp gap sets the margin row apart from the fields above.
            Spacers.spacer(modifier.height(18.dp), composer)
            val marginLabel = TextResources.string(TradeStrings.td_initial_margin, composer)
            val marginValue = delegate.initialMargin.value
            // The first argument, 384, matches the width argument given to the divider at the top.
            OrderForm.InfoRow(
                384,
                modifier.fillMaxWidth(1f).padding(horizontal = horizontalPadding),
                marginLabel,
                marginValue,
                composer
            )
        }
    }
}
