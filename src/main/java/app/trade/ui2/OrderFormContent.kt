/*
 * Composes the amend-order form inside a constraint layout scope. The lower column holds an
 * optional divider and a check button, and the scrolling column above it holds the stock panel,
 * bid/ask quotes, order id, an info label, a quantity stepper and the price section. Displayed
 * values are read from orderViewModel, and inputs go back through small action objects that write
 * the view model's states. The button column is emitted and ended first, because the form column's
 * constraints refer to buttonRef. Each column follows the same node sequence: start a reusable
 * node, create or reuse it, set policy, locals, key hash and modifier, emit children, then end the
 * node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.trade.ui2

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.amend.AmendOrderViewModel
import askaction.AskTapAction
import bidaction.BidTapAction
import graphics.ColorAlpha
import com.jaltaren.am.trade.AmendOrderCheckAction
import app.compose.joins.ComposablesKt as Composables
import app.compose.joins.constrainAs
import constraint.ConstrainScope
import constraint.LayoutScope
import app.compose.joins.CompositeKeyHashes as KeyHashUpdater
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnPolicies
import app.compose.joins.RowLayouts as Spacers
import references.ScopeAccessor as RefsFactory
import material.ButtonStyle
import app.block.SurfaceColors as Palette
import material.PaletteLocals
import node.ComposeFactoryHolder.ComposeFactories as ComposeUiNode
import app.trade.ui3.BidAskPanel
import panel.StepperInput
import app.debug.StopPriceAction as PriceEditAction
import app.alert.content.DecrementFunction as PriceAdjustAction
import app.alert.content.AlertPriceChangeFunction as PriceMinusAction
import app.alert.content.PriceUpdateFunction as PricePlusAction
import app.trade.ui2.PlainAmountFormatAction as LimitPricePlusAction
import app.trade.ui2.PlainPriceFormatAction as LimitPriceMinusAction
import app.trade.ui2.SetStringValueAction as LimitPriceChangeAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import scroll.ScrollModifiers
import theme.ColorScheme
import updater.NodeUpdater
import widgets.ActionButton
import app.ui.dialog.Scrollbar

/**
 * Carries the inputs of one composition of the form and is invoked as a (Composer, Int) composable
 * lambda; changedFlags is read only to derive the button's flags.
 */
class OrderFormContent(
    val openState: MutableState<Unit>,
    val layoutScope: LayoutScope,
    val onAction: Function0<Unit>,
    val showDivider: Boolean,
    val checkAction: AmendOrderCheckAction,
    val orderViewModel: AmendOrderViewModel,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the low two bits of changed equal 2 and the composer is skipping,
        // in which case skipToGroupEnd keeps the previous output.
        if ((changed and 3) != 2 || !composer.skipping) {
            openState.value = Unit
            // Captured before any child is composed, so the end of the body can tell whether
            // composing the children changed the scope's helpers.
            val helpersHash = layoutScope.helpersHashCode
            // contentRef is later given to the scrolling column and buttonRef to the button
            // column, and the form's SpreadConstraintBlock also anchors to buttonRef.
            val (contentRef, buttonRef) = RefsFactory.createRefs(layoutScope, composer, -1074566154)

            // Button column, pinned to the bottom of the parent
            val contentModifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
                layoutScope.constrainAs(Modifier, buttonRef, ParentConstraintBlock.INSTANCE),
                30f,
                0f,
                2
            )
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            val buttonColumnPolicy = ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            // Key hash and composition locals are read before the node starts, so they describe
            // this position and are applied to the node just below.
            val buttonColumnHash = composer.compoundKeyHash
            val buttonColumnLocals = composer.currentCompositionLocalMap
            val buttonColumnModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(contentModifier, composer)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            // When inserting, a new node is built from ComposeUiNode.Constructor; otherwise the
            // existing node at this slot is reused and the setters below update it in place.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.set(buttonColumnPolicy, composer, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.set(buttonColumnLocals, composer, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is pushed only on insertion or when the remembered value differs, so an
            // unchanged hash causes no node write.
            if (composer.inserting || composer.rememberedValue() != buttonColumnHash) {
                KeyHashUpdater.update(buttonColumnHash, composer, buttonColumnHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.set(buttonColumnModifier, composer, setModifier)

            // The divider sits in its own replace group, so the group structure after it stays the
            // same whether showDivider is true or false.
            composer.startReplaceGroup(-1439344961)
            if (showDivider) {
                FormDivider.show(
                    androidx.compose.foundation.layout.OooO0o0_2.OooOO0(Modifier, 0f, 0f, 0f, 8f, 7),
                    composer,
                    6,
                    0
                )
            }
            composer.endReplaceGroup()

            val checkButtonHeight = androidx.compose.foundation.layout.OooO0o_2.OooO0o(
                androidx.compose.foundation.layout.OooO0o_2.OooO0OO(Modifier, 1f),
                48f,
                0f,
                2
            )
            val checkContentPadding = ButtonStyle.contentPadding

            composer.startReplaceGroup(-1439331144)
            // Buy orders use the theme's defaultPrimary and other orders NoColorMask; the group
            // wraps the composable read that only the buy branch makes.
            val textColor = if (orderViewModel.isBuy) {
                ColorScheme.defaultPrimary(composer)
            } else {
                ColorScheme.NoColorMask
            }
            composer.endReplaceGroup()

            val paletteLocal = PaletteLocals.LocalPalette
            // The second colour comes from the palette provided through LocalPalette, which is
            // consumed again later for the scrollbar colour.
            val buttonColors = ButtonStyle.colors(
                textColor,
                (composer.consume(paletteLocal) as Palette).textColor,
                0L,
                0L,
                composer,
                12
            )
            val buttonContent = CheckButtonContent.Content
            // Bits of changedFlags from shift 9 upward, masked to 0xe, are merged into a fixed
            // base: for changedFlags 0x1C00, shr 9 gives 0xE and the result is 0x3000003E.
            val buttonFlags = ((changedFlags shr 9) and 0xe) or 0x30000030
            ActionButton.render(
                checkAction,
                checkButtonHeight,
                false,
                null,
                null,
                null,
                null,
                buttonColors,
                null,
                true,
                0L,
                buttonContent,
                composer,
                buttonFlags,
                48,
                1404
            )
            // Closes the button column, so the form column below becomes its sibling in the
            // constraint layout rather than its child.
            composer.endNode()

            // Scrollable form column, filling the space above the button column
            val column0Modifier = ScrollModifiers.scroll(Modifier, ScrollModifiers.rememberScrollState(composer))
            composer.startReplaceGroup(1489392807)
            // The constraint lambda is remembered and rebuilt only when buttonRef changes or
            // nothing is stored yet, so constrainAs receives the same SpreadConstraintBlock
            // instance while the ref stays stable.
            val buttonRefChanged = composer.changed(buttonRef)
            var constrainBlock = composer.rememberedValue()
            if (buttonRefChanged || constrainBlock == Composer.Empty) {
                constrainBlock = SpreadConstraintBlock(buttonRef)
                composer.updateRememberedValue(constrainBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val spreadBlock = constrainBlock as Function1<ConstrainScope, Unit>
            composer.endReplaceGroup()
            // Ties the scrolling column to contentRef; SpreadConstraintBlock stretches it from the
            // parent top down to 10f above the button column.
            val formModifier = layoutScope.constrainAs(column0Modifier, contentRef, spreadBlock)
            val formColumnPolicy = ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 6)
            val formColumnHash = composer.compoundKeyHash
            val formColumnLocals = composer.currentCompositionLocalMap
            val formColumnModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(formModifier, composer)
            // Same node sequence as the button column, reusing the factory and setters fetched
            // there.
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(formColumnPolicy, composer, setMeasurePolicy)
            NodeUpdater.set(formColumnLocals, composer, setLocals)
            if (composer.inserting || composer.rememberedValue() != formColumnHash) {
                KeyHashUpdater.update(formColumnHash, composer, formColumnHash, setKeyHash)
            }
            NodeUpdater.set(formColumnModifier, composer, setModifier)

            val smallGap = 8f
            Spacers.Spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(Modifier, smallGap), composer)
            OrderFormParts.StockPanel(orderViewModel, composer, 8)
            Spacers.Spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(Modifier, smallGap), composer)

            Scrollbar.draw(0f, 0, 7, 0L, null, composer)

            // quoteInfo supplies bid and ask price and size, and both tap actions are built around
            // orderViewModel.
            val formState = orderViewModel.quoteInfo
            BidAskPanel.show(
                formState.bidPrice(),
                formState.bidSize(),
                formState.askPrice(),
                formState.askSize(),
                BidTapAction(orderViewModel, 3),
                AskTapAction(orderViewModel, 7),
                composer,
                0,
                0
            )

            // Palette lineColor at 0.05 alpha, used by the second Scrollbar.draw call.
            val scrollbarColor =
                ColorAlpha.withAlpha(0.05f, (composer.consume(paletteLocal) as Palette).lineColor)
            Scrollbar.draw(10f, 384, 1, scrollbarColor, null, composer)

            val itemSpacing = FormDimens.itemSpacing
            Spacers.Spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(Modifier, itemSpacing), composer)
            OrderFormParts.OrderIdRow(0, null, composer, orderViewModel.isBuy)
            Spacers.Spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(Modifier, itemSpacing), composer)

            // The current order's detail label is shown by InfoText, with sidePadding applied to a
            // full-width modifier.
            val totalPrice = orderViewModel.currentOrder().detail.label
            val fullWidth = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(Modifier, 1f)
            val sidePadding = FormDimens.sidePadding
            OrderFormParts.InfoText(
                6,
                androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(fullWidth, sidePadding, 0f, 2),
                null,
                totalPrice,
                composer
            )
            Spacers.Spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(Modifier, itemSpacing), composer)

            // The stepper shows quantity() with quantityStep as its label. Plus calls
            // actionQuantityPlus through OrderAmountUpdater, minus goes through
            // PositiveAmountUpdater, and typed text goes through TextValueSetter, which stores it
            // as entered.
            val quantity = orderViewModel.quantity()
            val qtyLabel = orderViewModel.quantityStep
            StepperInput.show(
                quantity,
                OrderAmountUpdater(0, orderViewModel, AmendOrderViewModel::class.java, "actionQuantityPlus", "actionQuantityPlus()V", 0),
                PositiveAmountUpdater(0, orderViewModel, AmendOrderViewModel::class.java, "actionQuantityMinus", "actionQuantityMinus()V", 0),
                TextValueSetter(
                    1,
                    orderViewModel,
                    AmendOrderViewModel::class.java,
                    "actionQuantityChange",
                    "actionQuantityChange(Ljava/lang/String;)V",
                    0
                ),
                androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
                    androidx.compose.foundation.layout.OooO0o_2.OooO0OO(Modifier, 1f),
                    sidePadding,
                    0f,
                    2
                ),
                false,
                qtyLabel,
                false,
                null,
                null,
                null,
                0,
                0,
                composer,
                2318336,
                0
            )

            // Receives the order's price hint, the limit, stop and stop-limit prices and
            // priceSpec. Limit-price handlers are built with the actionLimitPrice method names,
            // and the stop-limit handlers use kind 0, the AmendOrderViewModel branch.
            val priceSpec = orderViewModel.priceSpec()
            PriceSection.show(
                orderViewModel.currentOrder().detail.priceHint,
                orderViewModel.limitPrice(),
                orderViewModel.stopPrice(),
                orderViewModel.stopLimitPrice(),
                priceSpec,
                LimitPricePlusAction(0, orderViewModel, AmendOrderViewModel::class.java, "actionLimitPricePlus", "actionLimitPricePlus()V", 0),
                LimitPriceMinusAction(0, orderViewModel, AmendOrderViewModel::class.java, "actionLimitPriceMinus", "actionLimitPriceMinus()V", 0),
                LimitPriceChangeAction(
                    1,
                    orderViewModel,
                    AmendOrderViewModel::class.java,
                    "actionLimitPriceChange",
                    "actionLimitPriceChange(Ljava/lang/String;)V",
                    0
                ),
                PriceEditAction(orderViewModel),
                PricePlusAction(orderViewModel, 2),
                PriceMinusAction(orderViewModel, 1),
                StopLimitPriceAction(orderViewModel, 0),
                PriceAdjustAction(orderViewModel, 1),
                StopLimitPriceChangeAction(orderViewModel, 0),
                composer,
                32768,
                0
            )

            Spacers.Spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(Modifier, 20f), composer)
            composer.endNode()
            // Every replace group started in this body is already closed, so this call ends a
            // group started before them; dropping it or the endNode above unbalances the
            // composer's groups.
            composer.endReplaceGroup()

            // Notify the layout when its constraint helpers changed during this pass
            if (layoutScope.helpersHashCode != helpersHash) {
                // recordSideEffect defers onAction until the composition's changes are applied, so
                // it never runs in the middle of composing.
                composer.recordSideEffect(onAction)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
