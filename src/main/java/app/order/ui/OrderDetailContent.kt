/*
 * Renders one order-history row into a constraint layout by driving the Composer directly, node by
 * node. invoke creates three constraint references and fills them in turn: a start column with the
 * optional title and a relative timestamp, an end-aligned column with the signed amount and
 * subtitle, and a trailing row with a fixed-size button box followed by the description. The
 * expanded flag hides the title and button and softens the amount's styling. Every node and
 * replace group is opened and closed in strict nested order. The scope's helper hash is read
 * before and after, so a change schedules onHelpersChanged.
 */
package app.order.ui

import align.Alignments
import androidx.compose.foundation.layout.OooO0o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.OooO0o0_2
import common.ComposeApplierNode
import app.support.StringJoins as ContextVersionExtractor
import constraint.ConstraintScope
import constraint.LayoutScope
import app.util.date.DateFormatter
import dates.DateUtils
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnLayouts
import layout.ComposeTextSize
import layout.RowLayouts
import material.ButtonDefaults
import app.block.ThemeLocals
import app.block.ThemeScheme
import app.order.bean.OrderHistoryBean
import node.ComposeFactoryHolder
import app.util.NumberFormatUtils
import refs.ScopeAccessor
import app.base.StringRes
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.countryinfo.AppSettings
import strings.ResourceStrings
import typography.TextAlignment
import uikit.ComposeErrorHelper
import uikit.TextWeights
import updater.NodeUpdater
import widgets.TextComposables
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Lambda
import app.compose.joins.constrainAs
import app.compose.joins.currentLocalMap
import app.compose.joins.helpersHashCode
import app.compose.joins.isInserting
import app.compose.joins.isSkipping

/**
 * Composable content of an order row, laid out in a constraint layout:
 * a title and time column, an amount column aligned to the end, and a
 * trailing row holding the action button and the order note.
 *
 * @param expanded Whether the row is shown expanded; the title and the action button are hidden then.
 */
class OrderDetailContent(
    @JvmField val contentTracker: MutableState<Unit>,
    @JvmField val layoutScope: LayoutScope,
    @JvmField val onHelpersChanged: () -> Unit,
    @JvmField val expanded: Boolean,
    @JvmField val order: OrderHistoryBean,
    @JvmField val onAction: (() -> Unit)?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Emits the whole row in one pass; the start, end and node calls below must stay paired
     * exactly as written, or the slot table loses its alignment with the emitted tree.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 only when the caller reports no relevant change;
        // together with a skippable composer, the previous output is kept unchanged.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            contentTracker.value = Unit
            val scopeCopy = layoutScope
            // The helper hash is captured before any constrainAs call so that the check at the end
            // can detect whether this pass altered the scope's helpers.
            val startLine = scopeCopy.helpersHashCode
            val scopeResult = ScopeAccessor.beginRefs(scopeCopy, composer, 1989981914).`this$0`
            // Created in order: the first ref holds the title/time column, the second holds the
            // amount column, and the third holds the trailing row.
            val contentSlot1 = scopeResult.createRef()
            val contentSlot2 = scopeResult.createRef()
            val contentSlot3 = scopeResult.createRef()

            val modifier = Modifier.Companion
            composer.startReplaceGroup(202741935)
            val composeFunction = composer.changed(contentSlot2)
            var next1 = composer.rememberedValue()
            // The remembered constraint lambda is rebuilt only when the referenced second slot
            // changed or nothing has been stored yet; otherwise the cached instance is reused
            // across recompositions.
            if (composeFunction || next1 == Composer.Empty) {
                next1 = SpreadConstraints(contentSlot2)
                composer.updateRememberedValue(next1)
            }
            val lambdaResult = next1 as (ConstraintScope) -> Unit
            composer.endReplaceGroup()
            // The first column is constrained by a block built around the second ref, so its
            // position depends on the amount column.
            val layoutModifier = scopeCopy.constrainAs(modifier, contentSlot1, lambdaResult)
            val aligner = Arrangements.top
            val columnField = ColumnLayouts.columnMeasurePolicy(
                aligner,
                Alignments.start,
                composer,
                0
            )
            val columnField2 = composer.currentCompositeKeyHash()
            val rowField = composer.currentLocalMap()
            val columnDecorator = OooO0o0_2.OooO0OO(layoutModifier, composer)
            val updaterCompanion = ComposeFactoryHolder.ComposeFactories.nodeFactory
            // A missing applier means nodes cannot be emitted; the helper is called and the method
            // then aborts with NullPointerException.
            if (composer.applier() == null) {
                ComposeErrorHelper.invalidApplier()
                throw NullPointerException()
            }
            // Standard node emission: a new node is created on first insertion, and the existing
            // node is reused afterwards. Measure policy, locals, key hash and modifier are then
            // written through the shared factory setters.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(updaterCompanion)
            } else {
                composer.useNode()
            }
            val updaterCompanion2 = ComposeFactoryHolder.ComposeFactories.setMeasurePolicy
            NodeUpdater.set(columnField, composer, updaterCompanion2)
            val updaterCompanion3 = ComposeFactoryHolder.ComposeFactories.setLocalMap
            NodeUpdater.set(rowField, composer, updaterCompanion3)
            val updaterCompanion4 = ComposeFactoryHolder.ComposeFactories.setCompositeKeyHash
            // The key hash is written only on insertion or when the remembered hash differs, which
            // avoids redundant updates.
            if (composer.isInserting() || composer.rememberedValue() != columnField2) {
                ComposeApplierNode.updateCompositeKeyHash(columnField2, composer, columnField2, updaterCompanion4)
            }
            val updaterCompanion5 = ComposeFactoryHolder.ComposeFactories.setModifier
            NodeUpdater.set(columnDecorator, composer, updaterCompanion5)
            // This group wraps the optional title, so the slot layout stays stable when expanded
            // toggles between passes.
            composer.startReplaceGroup(-1374731623)
            val isExpanded = expanded
            val order = order
            if (!isExpanded) {
                val flag4 = order.title
                val composeTextSize = ComposeTextSize.sp(13)
                val controller = TextWeights.medium
                TextComposables.text(
                    flag4, null, 0L, composeTextSize, null, controller, null, 0L,
                    null, null, 0L, 2, false, 1, 0, null, null, 1.0f, composer, 0x30C00, 3120, 0x1D7D6
                )
                ComposeTextSize.spacer(OooO0o_2.OooO0Oo(modifier, 2f), composer)
            }
            composer.endReplaceGroup()
            val delegate = DateFormatter
            val dateInfo2 = order.time
            val instant2 = Date(dateInfo2)
            val now2 = Date()
            // The anchor comes from DateUtils.startOfDay. Each later boundary steps back exactly
            // 86400000 ms, which is one day.
            val startDate2 = DateUtils.startOfDay(Date(), 0, 0, 7)
            val instant3 = Date(startDate2.time - 86400000L)
            val instant4 = Date(instant3.time - 86400000L)
            val instant5 = DateUtils.startOfDay(Date(), 1, 1, 1)
            // The branches run from newest to oldest, and the first boundary the time falls after
            // wins. For example, a time three hours before the anchor fails the first test, passes
            // the second, and gets the yesterday prefix.
            val aligner2 = if (instant2.after(startDate2)) {
                delegate.formatTime(dateInfo2)
            } else if (instant2.after(instant3)) {
                val prefix = ResourceStrings.getString(StringRes.yesterday)
                val separator = " "
                val appended = delegate.formatTime(dateInfo2)
                ContextVersionExtractor.joinThreeStrings(prefix, separator, appended)
            } else if (instant2.after(instant4)) {
                val locale2 = if (AppSettings.getUserLanguage() == 2) Locale.CHINESE else Locale.ENGLISH
                SimpleDateFormat("EE HH:mm", locale2).format(dateInfo2)
            } else if (instant2.after(instant5)) {
                val formatter2 = DateFormatter.createFormat(delegate, "M/d HH:mm")
                formatter2.format(dateInfo2)
            } else {
                val formatter3 = DateFormatter.createFormat(delegate, "yyyy/M/d HH:mm")
                formatter3.format(dateInfo2)
            }
            TextComposables.text(
                aligner2, null, 0L, ComposeTextSize.sp(13), null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, 0.7f, composer, 0xC00, 0, 0x1FFF6
            )
            // Closes the title/time column node opened above.
            composer.endNode()
            // Same caching scheme as the first constraint lambda, here keyed on the third ref and
            // used for the amount column.
            composer.startReplaceGroup(202770773)
            val composeFunction2 = composer.changed(contentSlot3)
            var next2 = composer.rememberedValue()
            if (composeFunction2 || next2 == Composer.Empty) {
                next2 = ChildConstraints(contentSlot3)
                composer.updateRememberedValue(next2)
            }
            val lambdaResult2 = next2 as (ConstraintScope) -> Unit
            composer.endReplaceGroup()
            val innerModifier = scopeCopy.constrainAs(modifier, contentSlot2, lambdaResult2)
            // End alignment keeps the amount and subtitle flush against the column's trailing
            // edge.
            val alignment4 = ColumnLayouts.columnMeasurePolicy(
                aligner,
                Alignments.end,
                composer,
                0x30
            )
            val rowField2 = composer.currentCompositeKeyHash()
            val rowField3 = composer.currentLocalMap()
            val rowDecorator = OooO0o0_2.OooO0OO(innerModifier, composer)
            if (composer.applier() == null) {
                ComposeErrorHelper.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(updaterCompanion)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(alignment4, composer, updaterCompanion2)
            NodeUpdater.set(rowField3, composer, updaterCompanion3)
            if (composer.isInserting() || composer.rememberedValue() != rowField2) {
                ComposeApplierNode.updateCompositeKeyHash(rowField2, composer, rowField2, updaterCompanion4)
            }
            NodeUpdater.set(rowDecorator, composer, updaterCompanion5)
            val amount = order.amount
            val formatter4 = NumberFormatUtils.formatTruncated(amount, true, 2)
            val str2 = formatter4
            // Only direction 1 gets an explicit plus sign. For example, a formatted "12.50"
            // becomes "+12.50", while any other direction shows "12.50" as formatted.
            val amountStr = if (order.direction == 1) "+" + str2 else str2
            // An expanded row shows the amount in medium weight at 14sp with 0.7 alpha. A
            // collapsed row uses semiBold at 15sp with full alpha.
            val espacosStyle = if (isExpanded) TextWeights.medium else TextWeights.semiBold
            val composeTextSize2 = ComposeTextSize.sp(if (isExpanded) 14 else 15)
            val alphaVal = if (isExpanded) 0.7f else 1.0f
            TextComposables.text(
                amountStr, null, 0L, composeTextSize2, null, espacosStyle, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, alphaVal, composer, 0, 0, 0x1FFD6
            )
            ComposeTextSize.spacer(OooO0o_2.OooO0Oo(modifier, 2f), composer)
            val smallSize = ComposeTextSize.sp(12)
            TextComposables.text(
                order.subtitle, null, 0L, smallSize, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, 0.7f, composer, 0xC00, 0, 0x1FFF6
            )
            // Closes the amount column node.
            composer.endNode()
            val remembered = OooO0o_2.OooOOo0(modifier, Alignments.topEnd)
            // The trailing row takes the third ref, with the shared MarginConstraints instance and
            // a modifier built with topEnd alignment.
            val innerModifier2 = scopeCopy.constrainAs(remembered, contentSlot3, MarginConstraints.instance)
            val columnField3 = RowLayouts.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 0x30)
            val rowField4 = composer.currentCompositeKeyHash()
            val rowField5 = composer.currentLocalMap()
            val columnDecorator2 = OooO0o0_2.OooO0OO(innerModifier2, composer)
            if (composer.applier() == null) {
                ComposeErrorHelper.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(updaterCompanion)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(columnField3, composer, updaterCompanion2)
            NodeUpdater.set(rowField5, composer, updaterCompanion3)
            if (composer.isInserting() || composer.rememberedValue() != rowField4) {
                ComposeApplierNode.updateCompositeKeyHash(rowField4, composer, rowField4, updaterCompanion4)
            }
            NodeUpdater.set(columnDecorator2, composer, updaterCompanion5)
            // The button sits in a centered box whose modifier is built from
            // OrderScreensKt.buttonSize, so the box is emitted even when the button is hidden.
            val fillModifier = OooO0o_2.OooOO0(modifier, OrderScreensKt.buttonSize)
            val spaceAround = BoxLayouts.boxMeasurePolicy(Alignments.center, false)
            val rowField6 = composer.currentCompositeKeyHash()
            val rowField7 = composer.currentLocalMap()
            val rowDecorator2 = OooO0o0_2.OooO0OO(fillModifier, composer)
            if (composer.applier() == null) {
                ComposeErrorHelper.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(updaterCompanion)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(spaceAround, composer, updaterCompanion2)
            NodeUpdater.set(rowField7, composer, updaterCompanion3)
            if (composer.isInserting() || composer.rememberedValue() != rowField6) {
                ComposeApplierNode.updateCompositeKeyHash(rowField6, composer, rowField6, updaterCompanion4)
            }
            NodeUpdater.set(rowDecorator2, composer, updaterCompanion5)
            // This group isolates the conditional button, so toggling expanded does not shift the
            // slots that follow.
            composer.startReplaceGroup(-1811650067)
            if (!isExpanded) {
                val checkboxResult = onAction
                // A null onAction is replaced by NoOpAction.Instance, so the icon button always
                // receives a non-null click handler.
                val executeLambda = checkboxResult ?: NoOpAction.Instance
                val inversePass = OrderDetailLambdas.titleLambda
                ButtonDefaults.iconButton(executeLambda, null, false, null, null, inversePass, composer, 0x30000, 0x1E)
            }
            composer.endReplaceGroup()
            // Closes the button box. The description below is emitted inside the trailing row,
            // after the box.
            composer.endNode()
            val remembered2 = OooO0o_2.OooOOOO(modifier, 20f, 0.0f, 2)
            val localContent = ThemeLocals.LocalContent
            // The description takes its text style from the ThemeScheme supplied through
            // LocalContent, rather than from an explicit size.
            val schemeResult = composer.consume(localContent) as ThemeScheme
            val interactionSource = schemeResult.textStyle
            val remember = TextAlignment(3)
            TextComposables.text(
                order.description, remembered2, 0L, 0L, null, null, null, 0L, null, remember,
                0L, 0, false, 0, 0, null, interactionSource, 0.7f, composer, 0x30, 0, 0xFDFC
            )
            // Closes the trailing row node; after this, all four nodes opened in this method are
            // closed.
            composer.endNode()
            // Closes a group that no startReplaceGroup in this method opened, since the four
            // groups started here are each closed earlier.
            composer.endReplaceGroup()
            // A changed helper hash means this pass modified the layout scope's helpers. The
            // callback is recorded as a side effect, so it runs after composition is applied
            // rather than during it.
            if (scopeCopy.helpersHashCode != startLine) {
                composer.recordSideEffect(onHelpersChanged)
            }
        }
    }
}
