/*
 * Renders a quote area driven by an AmendOrderViewModel as composable functions written directly
 * against the Composer. The area has a sideways-scrolling row of six labelled price cells, a panel
 * that picks between that row and BidOfferPanel by order type, a direction label with a switch,
 * and an order id row. Each function opens a restart group. StockTableRow, ThemedSurface and
 * OrderIdRow combine the caller's changed mask with composer.changed checks into a dirty mask
 * holding three bits per parameter. They skip the body when every checked parameter reads as
 * unchanged, and otherwise emit nodes and child calls with masks shifted into each child's slots.
 * Every function then sets a restart block that calls itself again with the same arguments.
 */
package app.trade.ui2

import androidx.compose.ui.Alignment
import app.compose.joins.PaddingKt
import app.compose.joins.SizeKt
import app.compose.joins.fillMaxWidth
import app.compose.joins.ComposedModifierKt
import androidx.compose.ui.Modifier
import app.compose.joins.ComposablesKt as Composables
import recompose.ChangedFlags
import app.compose.joins.CompositeKeyHashes as CompositeKeyHashWriter
import app.compose.joins.CompositeKeyHashes
import composable.ComposableLambdaFactory
import androidx.compose.foundation.layout.Arrangement
import layouts.ColumnLayouts
import app.compose.joins.RowKt
import androidx.compose.foundation.layout.ColumnScope
import app.block.TextKt
import app.block.ThemeLocals
import app.block.ThemeScheme
import node.ComposeFactoryHolder
import ordertype.OrderTypes
import resources.StringResources
import androidx.compose.runtime.Composer
import app.compose.joins.ScrollModifiers as Scrolling
import app.amend.AmendOrderViewModel
import app.amend.TradeParamFields as TradeStrings
import tradeui.StockCells
import tradeui.TradeParamRows
import tradeui.TradeSwitches
import updater.ComposeLayoutHelper
import app.compose.joins.LabelTextKt as LabelTexts
import app.compose.joins.block
import app.compose.joins.end

/**
 * Draws one row of quote cells. Each String becomes the value of a PriceLabel, except change,
 * which goes to StockChange together with trend. changed carries the caller's per-parameter state
 * in 3-bit groups starting at bit 1: high at 0xe, low at 0x70, last at 0x380, and so on up to
 * trend at 0x380000.
 */
fun StockTableRow(
    high: String,
    low: String,
    last: String,
    change: String,
    volume: String,
    prevSettle: String,
    trend: Int,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(-1879988999)
    // For each group the caller left at zero, composer.changed fills in 4 when the argument
    // differs from the last composition, or 2 when it matches. A group the caller already filled
    // is kept as given.
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(high)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changed(low)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.changed(last)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composerImpl.changed(change)) 2048 else 1024
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or if (composerImpl.changed(volume)) 16384 else 8192
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or if (composerImpl.changed(prevSettle)) 131072 else 65536
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or if (composerImpl.changed(trend)) 1048576 else 524288
    }
    // The mask keeps bit 0 and the low and high bits of each group. The body is skipped only when
    // bit 0 is clear and every group holds 2 without its top bit. Example: changed = 0 with all
    // seven arguments as before gives dirty = 2+16+128+1024+8192+65536+524288 = 599186, which
    // matches, so while composerImpl.skipping the row is left as it was.
    if ((0x2db6db and dirty) == 599186 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val scrollState = Scrolling.rememberScrollState(composerImpl)
        // The row's modifier chains horizontalScroll on the scroll state above with fillMaxWidth
        // at fraction 1.0 and padding, so all six cells share one scrollable row.
        val rowModifier = PaddingKt.padding(
            SizeKt.fillMaxWidth(Scrolling.horizontalScroll(Modifier.Companion, scrollState), 1.0F),
            4.0F,
            0.0F,
            2
        )
        // Children are placed from the start and aligned to the top.
        val measurePolicy = RowKt.rowMeasurePolicy(
            Arrangement.Start,
            Alignment.Top,
            composerImpl,
            6
        )
        val compositeKeyHash = composerImpl.compositeKeyHash
        val compositionLocalMap = composerImpl.currentCompositionLocalMap
        val combined = ComposedModifierKt.materialize(rowModifier, composerImpl)

        val factory = ComposeFactoryHolder.ComposeFactories.Constructor
        // A new node is created with the Constructor factory only while inserting; otherwise the
        // node already at this slot is reused. The setters below must run after this and before
        // the children, so that they apply to this node.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposeLayoutHelper.set(measurePolicy, composerImpl, ComposeFactoryHolder.ComposeFactories.SetMeasurePolicy)
        ComposeLayoutHelper.set(
            compositionLocalMap,
            composerImpl,
            ComposeFactoryHolder.ComposeFactories.SetCompositionLocalMap
        )
        val setKeyHash = ComposeFactoryHolder.ComposeFactories.SetCompositeKeyHash
        // The composite key hash is written only on first insertion or when it differs from the
        // remembered value.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            CompositeKeyHashes.update(
                compositeKeyHash,
                composerImpl,
                compositeKeyHash,
                setKeyHash
            )
        }
        ComposeLayoutHelper.set(
            combined,
            composerImpl,
            ComposeFactoryHolder.ComposeFactories.SetModifier
        )
        // All six cells share one modifier, padding plus a minimum size, so they get the same
        // spacing.
        val itemModifier =
            SizeKt.defaultMinSize(
                PaddingKt.padding(
                    Modifier.Companion,
                    16.0F,
                    0.0F,
                    2
                ), 50.0F, 0.0F, 2
            )
        // For each PriceLabel, the value's group moves into the callee's second slot (bits 4-6),
        // and 0x180 marks the itemModifier slot. high sits at bits 1-3 and needs shl 3. low is
        // already at 0x70 and needs no shift. last, at 0x380, needs shr 3.
        StockCells.PriceLabel(
            StringResources.stringResource(TradeStrings.td_stock_high, composerImpl),
            high,
            itemModifier,
            0L,
            false,
            0L,
            composerImpl,
            dirty shl 3 and 0x70 or 0x180,
            56
        )
        StockCells.PriceLabel(
            StringResources.stringResource(TradeStrings.td_stock_low, composerImpl),
            low,
            itemModifier,
            0L,
            false,
            0L,
            composerImpl,
            dirty and 0x70 or 0x180,
            56
        )
        StockCells.PriceLabel(
            StringResources.stringResource(TradeStrings.td_stock_last, composerImpl),
            last,
            itemModifier,
            0L,
            false,
            0L,
            composerImpl,
            dirty shr 3 and 0x70 or 0x180,
            56
        )
        // These shifts serve the later cells. shr 9 brings change (0x1c00) to 0xe and volume
        // (0xe000) to 0x70. shr 12 brings prevSettle (0x70000) to 0x70 and trend (0x380000) to
        // 0x380.
        val dirtyShr9 = dirty shr 9
        val dirtyShr12 = dirty shr 12
        // The flags put change's group in bits 1-3 and trend's group in bits 7-9, with 0x30 set
        // between them, although trend is written as the first argument here.
        StockCells.StockChange(
            trend,
            dirtyShr9 and 0xe or 0x30 or (dirtyShr12 and 0x380),
            itemModifier,
            change,
            composerImpl
        )
        StockCells.PriceLabel(
            StringResources.stringResource(TradeStrings.td_volume, composerImpl),
            volume,
            itemModifier,
            0L,
            false,
            0L,
            composerImpl,
            dirtyShr9 and 0x70 or 0x180,
            56
        )
        StockCells.PriceLabel(
            StringResources.stringResource(TradeStrings.td_ydsp, composerImpl),
            prevSettle,
            itemModifier,
            0L,
            false,
            0L,
            composerImpl,
            dirtyShr12 and 0x70 or 0x180,
            56
        )
        // Closes the node opened by startReusableNode. It must stay after the last child so that
        // all six cells attach to this row.
        composerImpl.end(true)
    }
    // When a scope comes back, its block reruns StockTableRow with the same seven arguments and
    // with bit 0 of changed set before ChangedFlags.update.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer: Composer, _: Int ->
            StockTableRow(
                high,
                low,
                last,
                change,
                volume,
                prevSettle,
                trend,
                restartComposer,
                ChangedFlags.update(changed or 1)
            )
        }
    }
}

/**
 * 根据订单类型显示行情表格或买卖价面板
 */
fun StockPanel(
    viewModel: AmendOrderViewModel,
    composer: Composer,
    changed: Int,
) {
    // No dirty mask is built and skipToGroupEnd is never called, so this body runs whenever it is
    // recomposed. Its children get changed = 0, which leaves each of them to compare its own
    // arguments.
    val composerImpl = composer.startRestartGroup(40854287)
    val conditionType = OrderTypes.isConditionType(viewModel.orderType())
    val quote = viewModel.quote
    // Order types that are neither condition nor trailing get the full quote row; all others get
    // BidOfferPanel with only the high and low texts. Example: a trailing type fails the second
    // test and takes the else branch.
    if (!conditionType && !OrderTypes.isTrailingType(viewModel.orderType())) {
        // The two branches use different replaceable group keys. Switching order type between
        // compositions therefore replaces one panel's slots instead of reusing them for the other
        // panel.
        composerImpl.startReplaceableGroup(-964905874)
        val high = quote.highText()
        val low = quote.lowText()
        val last = quote.lastText()
        val change = quote.changeText.value
        val prevSettle = quote.prevSettleText.value
        StockTableRow(
            high,
            low,
            last,
            change,
            quote.volumeText.value,
            prevSettle,
            quote.trend.intValue(),
            composerImpl,
            0
        )
        composerImpl.end(false)
    } else {
        composerImpl.startReplaceableGroup(-965068283)
        BidOfferPanel(
            quote.highText(),
            quote.lowText(),
            composerImpl,
            0
        )
        composerImpl.end(false)
    }
    // The restart block reruns StockPanel with the same viewModel, so the branch choice is made
    // again from the current order type.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer: Composer, _: Int ->
            StockPanel(
                viewModel,
                restartComposer,
                ChangedFlags.update(changed or 1)
            )
        }
    }
}

/**
 * 买卖方向选择
 */
fun ThemedSurface(
    changed: Int,
    modifier: Modifier,
    composer: Composer,
    checked: Boolean,
) {
    var appliedModifier = modifier
    val composerImpl = composer.startRestartGroup(404032380)
    // Only checked is compared with composer.changed, into bits 1-3; the modifier's group is never
    // compared.
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(checked)) 4 else 2) or changed else changed
    // OR-ing 0x30 fills the modifier's group so that it reads as unchanged. The mask 0x5b then
    // requires bit 0 clear, checked's group equal to 2, and bit 6 clear. Example: changed = 0 with
    // checked as before gives dirty = 2, and (2 or 0x30) and 0x5b = 0x12 = 18, so the body is
    // skipped while composerImpl.skipping.
    if (((dirty or 0x30) and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // appliedModifier is assigned before the content lambda captures it, and the restart block
        // reads the same variable.
        appliedModifier = modifier
        // Text inside the content uses the bodyText style of the ThemeScheme read from LocalTheme.
        TextKt.ProvideTextStyle(
            (composerImpl.consume(ThemeLocals.LocalTheme) as ThemeScheme).bodyText,
            ComposableLambdaFactory.composableLambda(
                439044653,
                { contentComposer: Composer, contentChanged: Int ->
                    if ((contentChanged and 0xb) == 2 && contentComposer.skipping) {
                        // Reached when contentChanged has bit 1 set and bits 0 and 3 clear while
                        // skipping, for example contentChanged = 2.
                        contentComposer.skipToGroupEnd()
                    } else {
                        // This modifier goes to a column, not a row: full width with
                        // ContentHorizontalPadding, holding the label above the switch.
                        val rowModifier =
                            PaddingKt.padding(
                                SizeKt.fillMaxWidth(appliedModifier, 1.0F),
                                ContentHorizontalPadding,
                                0.0F,
                                2
                            )
                        // SpaceBetween places the label and the switch at the two ends of the
                        // column, both centred horizontally.
                        val measurePolicy = ColumnLayouts.columnMeasurePolicy(
                            Arrangement.SpaceBetween,
                            Alignment.CenterHorizontally,
                            contentComposer,
                            54
                        )
                        val compositeKeyHash = contentComposer.compositeKeyHash
                        val compositionLocalMap = contentComposer.currentCompositionLocalMap
                        val combined = ComposedModifierKt.materialize(rowModifier, contentComposer)
                        val factory = ComposeFactoryHolder.ComposeFactories.Constructor
                        // Calls invalidApplier before any node is created when contentComposer has
                        // no applier; the other functions here make no such check.
                        if (contentComposer.applier == null) {
                            Composables.invalidApplier()
                        }
                        contentComposer.startReusableNode()
                        if (contentComposer.inserting) {
                            contentComposer.createNode(factory)
                        } else {
                            contentComposer.useNode()
                        }
                        ComposeLayoutHelper.set(
                            measurePolicy,
                            contentComposer,
                            ComposeFactoryHolder.ComposeFactories.SetMeasurePolicy
                        )
                        ComposeLayoutHelper.set(
                            compositionLocalMap,
                            contentComposer,
                            ComposeFactoryHolder.ComposeFactories.SetCompositionLocalMap
                        )
                        val setKeyHash = ComposeFactoryHolder.ComposeFactories.SetCompositeKeyHash
                        if (contentComposer.inserting || contentComposer.rememberedValue() != compositeKeyHash) {
                            CompositeKeyHashWriter.update(
                                compositeKeyHash,
                                contentComposer,
                                compositeKeyHash,
                                setKeyHash
                            )
                        }
                        ComposeLayoutHelper.set(
                            combined,
                            contentComposer,
                            ComposeFactoryHolder.ComposeFactories.SetModifier
                        )
                        TextKt.Text(
                            StringResources.stringResource(TradeStrings.td_direction, contentComposer),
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
                            contentComposer,
                            0,
                            0,
                            131070
                        )
                        // The switch's state comes only from the checked argument. Its second
                        // argument is the shared BooleanNoOpLambda rather than a handler built
                        // here.
                        TradeSwitches.TradeSwitch(
                            checked,
                            BooleanNoOpLambda,
                            false,
                            0.0F,
                            0.0F,
                            0.0F,
                            contentComposer,
                            432,
                            56
                        )
                        // Closes the column after both children have been emitted.
                        contentComposer.endNode()
                    }
                },
                composerImpl
            ),
            composerImpl,
            48
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer: Composer, _: Int ->
            ThemedSurface(
                ChangedFlags.update(changed or 1),
                appliedModifier,
                restartComposer,
                checked
            )
        }
    }
}

fun OrderIdRow(
    changed: Int,
    modifier: Modifier,
    label: String,
    text: String,
    composer: Composer,
) {
    val composerImpl = composer.startRestartGroup(712471054)
    // The modifier is compared into bits 1-3 and text into bits 7-9; label's group is never
    // compared.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // If the caller gave no state for label, its group is set to 16, which reads as unchanged.
    if ((changed and 0x70) == 0) {
        dirty = dirty or 0x10
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.changed(text)) 256 else 128
    }
    val shownLabel: String
    // The mask 0x2db checks bit 0 plus the low and high bits of all three groups. With changed = 0
    // and modifier and text as before, dirty = 2+16+128 = 146, which matches. The row is then
    // skipped, and the incoming label is kept for the restart block.
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        shownLabel = label
    } else {
        // The defaults group decides the label. On a restart (bit 0 of changed) with valid
        // defaults, the label passed in is kept. Otherwise it is replaced by the td_order_id
        // string, so on a first call the label argument is not shown.
        composerImpl.startDefaults()
        val rowDirty: Int
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            // Both branches drop label's group from the mask, since the label is not forwarded as
            // a parameter but captured by the label lambda.
            rowDirty = dirty and 0x70.inv()
            shownLabel = label
        } else {
            shownLabel = StringResources.stringResource(TradeStrings.td_order_id, composerImpl)
            rowDirty = dirty and 0x70.inv()
        }
        composerImpl.endDefaults()
        // TradeParamBaseRow takes the value lambda, then the modifier, then the label lambda.
        // rowDirty shl 3 and 0x70 moves the modifier's group from bits 1-3 into bits 4-6, and
        // 0x30d86 supplies fixed flags for the other slots.
        TradeParamRows.TradeParamBaseRow(
            ComposableLambdaFactory.composableLambda(
                -1155988432,
                { _: ColumnScope, valueComposer: Composer, valueChanged: Int ->
                    if ((valueChanged and 0x51) == 16 && valueComposer.skipping) {
                        // Reached when valueChanged and 0x51 equals 16, that is, bit 4 set and
                        // bits 0 and 6 clear, while skipping.
                        valueComposer.skipToGroupEnd()
                    } else {
                        TextKt.Text(
                            text,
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
                            valueComposer,
                            0,
                            0,
                            131070
                        )
                    }
                },
                composerImpl
            ),
            modifier,
            ComposableLambdaFactory.composableLambda(
                1194859819,
                { _: ColumnScope, labelComposer: Composer, labelChanged: Int ->
                    if ((labelChanged and 0x51) == 16 && labelComposer.skipping) {
                        labelComposer.skipToGroupEnd()
                    } else {
                        // Shows the resolved shownLabel. Besides the text, 0.4F is the only
                        // argument not left at its default.
                        LabelTexts.LabelText(
                            shownLabel,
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
                            0.4F,
                            labelComposer,
                            0,
                            0,
                            131070
                        )
                    }
                },
                composerImpl
            ),
            TradeRowSlots.trailingSlot,
            0.0F,
            false,
            composerImpl,
            rowDirty shl 3 and 0x70 or 0x30d86,
            16
        )
    }
    // The restart block passes shownLabel rather than label, so a restarted call with valid
    // defaults keeps the string resolved earlier.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer: Composer, _: Int ->
            OrderIdRow(
                ChangedFlags.update(changed or 1),
                modifier,
                shownLabel,
                text,
                restartComposer
            )
        }
    }
}
