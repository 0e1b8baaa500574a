/*
 * Composes the price alert form inside a constraint layout scope: a submit button constrained to
 * the bottom, and a vertically scrolling column constrained above it. The column shows a quote
 * header, a summary row, trigger and condition radio groups, a price stepper, validity and
 * recurring rows and a remarks field. Each is fed from the view model and sends changes back to it
 * through action objects. Group and node calls must stay balanced: the final endReplaceGroup
 * closes the group opened by startContent, and endNode closes the column opened by
 * startReusableNode. When composition changes the helpers, onHelpersChanged is recorded as a side
 * effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.alert.content

import alignment.Alignments
import app.compose.joins.constrainAs
import androidx.compose.ui.Modifier
import app.alert.ui.AlertDetailViewModel
import com.jaltaren.trading.alert.SelectValidityAction
import com.jaltaren.trading.alert.SubmitAlertAction
import androidx.compose.runtime.internal.ComposableLambda
import composable.ComposableLambdas
import constraintlayout.ConstrainScope
import constraintlayout.ConstrainedLayoutReference
import constraintlayout.ConstraintLayoutBaseScope
import constraintlayout.ConstraintLayoutScope
import errors.ComposeErrors
import form.PriceStepper
import form.QuoteSummaryRow
import form.SelectRow
import graphics.ColorAlpha
import header.QuoteHeader
import helpers.ConstraintScopes
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.ColumnMeasurePolicy
import layout.ColumnPolicies
import layout.Layouts
import androidx.compose.ui.node.ComposeUiNode
import nodes.NodeUpdates
import picker.PickerController
import quote.StockQuoteState
import res.StringResources
import androidx.compose.runtime.Composer
import runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import runtime.SideEffectMarker
import runtime.SideEffects
import scroll.ScrollModifiers
import strings.AppStrings
import theme.ThemeColors
import app.block.ThemeLocals
import updater.NodeSetter
import util.ExpirySelectAction
import util.StringUtil
import widget.PrimaryButton
import widget.Separator

/**
 * changed carries the caller's change flags, and its bits are shifted into the flag arguments
 * passed to the button, the validity row and the recurring section.
 */
class AlertDetailContent(
    val contentTracker: MutableState<Unit>,
    val layoutScope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val onSubmit: SubmitAlertAction,
    val changed: Int,
    val viewModel: AlertDetailViewModel,
    val onValidityClick: SelectValidityAction,
    val picker: PickerController,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        val Composable: Composer = p1
        // The whole body is skipped only when the low two bits of p2 equal 2 and the composer
        // allows skipping; for example p2 = 6 gives 6 and 3 = 2, while p2 = 3 always recomposes.
        if ((p2 and 3) == 2 && Composable.skipping) {
            Composable.skipToGroupEnd()
        } else {
            contentTracker.value = Unit
            val scaffoldScope: ConstraintLayoutScope = layoutScope
            // This is captured before any child is composed, so the check at the end can tell
            // whether this composition changed the helpers.
            val helpersHashCode: Int = scaffoldScope.helpersHashCode
            // startContent opens the group that the final endReplaceGroup closes, and the
            // references are created from the outer scope it returns.
            val outerScope: ConstraintLayoutScope =
                ConstraintScopes.startContent(scaffoldScope, Composable, 613961138).`this$0`
            // The form and the button each get one reference, and both are created in the same
            // order on every composition.
            val contentRef: ConstrainedLayoutReference = outerScope.createRef()
            val buttonRef: ConstrainedLayoutReference = outerScope.createRef()
            val modifier: Modifier.Companion = Modifier
            val modifiere: Modifier = androidx.compose.foundation.layout.OooO0o_2.OooO0o(
                androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
                    outerScope.constrainAs(modifier, buttonRef, ButtonConstraints.instance),
                    30f, 0f, 2
                ),
                44f, 0f, 2
            )
            val viewModel: AlertDetailViewModel = viewModel
            // The label lambda is remembered under a fixed key, so it is reused across
            // recompositions; it is LabelContent variant 0, which shows the create or update
            // label.
            val magnification: ComposableLambda =
                ComposableLambdas.rememberComposableLambda(-1222815300, LabelContent(viewModel, 0), Composable)
            val top1: Int = changed
            // Bits of changed are moved into the flag arguments below; for example changed = 0x400
            // gives shifted = 2, so the button gets 2 or 0x30000000 = 0x30000002 and the validity
            // row gets 0x180.
            val shifted: Int = top1 shr 9
            val submit: SubmitAlertAction = onSubmit
            val baseScope: ConstraintLayoutBaseScope = scaffoldScope
            PrimaryButton.show(
                submit, modifiere, false, null, null, null, null, null, null, true, 0L, magnification,
                Composable, (shifted and 0xe) or 0x30000000, 48, 1532
            )
            val scrollModifier: Modifier =
                ScrollModifiers.verticalScroll(modifier, ScrollModifiers.rememberScrollState(Composable))
            // FormConstraints is rebuilt only when buttonRef changes or the slot is empty, so
            // constrainAs gets the same lambda instance across recompositions; the replace group
            // keeps this slot apart from its neighbours.
            Composable.startReplaceGroup(-950003208)
            val z: Boolean = Composable.changed(buttonRef)
            var value: Any? = Composable.rememberedValue()
            if (z || value == Composer.Empty) {
                value = FormConstraints(buttonRef)
                Composable.updateRememberedValue(value)
            }
            @Suppress("UNCHECKED_CAST")
            val value2: (ConstrainScope) -> Unit = value as (ConstrainScope) -> Unit
            Composable.endReplaceGroup()
            val columnModifier: Modifier = outerScope.constrainAs(scrollModifier, contentRef, value2)
            val down: ColumnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(
                Arrangements.top,
                Alignments.Defaults.start,
                Composable,
                6
            )
            val positionalThreshold: Int = Composable.compoundKeyHash
            val updateMutableState: CompositionLocalMap = Composable.currentCompositionLocalMap
            val bottomEnd1: Modifier = androidx.compose.ui.OooO0o0_2.OooO0OO(columnModifier, Composable)
            val composed = ComposeUiNode.Constructor
            // A node can only be emitted with an applier. Without one, invalidApplier is called
            // and a NullPointerException is thrown.
            if (Composable.applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            Composable.startReusableNode()
            // A new column node is created on first insertion. On recomposition the existing node
            // is reused and only updated by the setters below.
            if (Composable.inserting) {
                Composable.createNode(composed)
            } else {
                Composable.useNode()
            }
            NodeSetter.set(down, Composable, ComposeUiNode.SetMeasurePolicy)
            NodeSetter.set(updateMutableState, Composable, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or the remembered value differs
            // from the current compound key hash.
            if (Composable.inserting || Composable.rememberedValue() != positionalThreshold) {
                NodeUpdates.applyCompositeKeyHash(positionalThreshold, Composable, positionalThreshold, setKeyHash)
            }
            NodeSetter.set(bottomEnd1, Composable, ComposeUiNode.SetModifier)
            val stock: StockQuoteState = viewModel.stock
            val f8: Float = 8f
            Layouts.spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, f8), Composable)
            // The detailed header, with change text and trend, appears only when the normalized
            // last price is non-empty and not a placeholder; otherwise only the symbol and name
            // appear. Each branch has its own replace group key, so switching branches replaces
            // the slots instead of reusing the other branch's.
            if (!StringUtil.isEmpty(StringUtil.normalize(viewModel.quote().lastPrice))
                && !StringUtil.isPlaceholder(StringUtil.normalize(viewModel.quote().lastPrice))
            ) {
                Composable.startReplaceGroup(1508594761)
                QuoteHeader.detailed(
                    stock.symbol(),
                    stock.displayName(),
                    stock.lastPrice(),
                    stock.change.value as String,
                    stock.trend.intValue,
                    Composable,
                    0
                )
                Composable.endReplaceGroup()
            } else {
                Composable.startReplaceGroup(1508416232)
                QuoteHeader.simple(stock.symbol(), stock.displayName(), Composable, 0)
                Composable.endReplaceGroup()
            }
            Layouts.spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, f8), Composable)
            Separator.draw(0f, 0, 7, 0L, null, Composable)
            QuoteSummaryRow.show(stock.open(), stock.high(), stock.low(), stock.volume(), null, null, Composable, 0, 48)
            val f10: Float = 10f
            // This separator uses the theme foreground colour at 5 percent alpha, read from
            // ThemeLocals.LocalColors.
            Separator.draw(
                f10, 384, 1,
                ColorAlpha.withAlpha(
                    0.05f,
                    (Composable.consume(ThemeLocals.LocalColors) as ThemeColors).foreground
                ),
                null, Composable
            )
            Layouts.spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, f10), Composable)
            val text: String = StringResources.stringResource(AppStrings.td_alert_trigger, Composable)
            // The selected trigger and its options come from the view model, and choosing one
            // calls back through TriggerSelectAction.
            val trigger: TriggerOption = viewModel.selectedTrigger()
            val onTrigger = TriggerSelectAction(viewModel)
            RadioGroupSection.show(text, trigger, viewModel.triggerOptions, onTrigger, Composable, 0)
            Layouts.spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, f10), Composable)
            val s1: String = StringResources.stringResource(AppStrings.td_alert_condition, Composable)
            val value4: ConditionOption = viewModel.condition.value as ConditionOption
            // Condition choices reach actionConditionSelect on the view model through this
            // reference object, and the name and signature strings identify that method.
            val conditionSelect = ConditionSelectReference(
                1, viewModel, AlertDetailViewModel::class.java, "actionConditionSelect",
                "actionConditionSelect(Lcom/jaltaren/am/alert/ui/IRadioButton;)V", 0
            )
            RadioGroupSection.show(s1, value4, viewModel.conditionOptions, conditionSelect, Composable, 0)
            Layouts.spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, f10), Composable)
            val s2: String = viewModel.alertPriceText()
            val text2: String = StringResources.stringResource(AppStrings.td_alert_alert_price, Composable)
            // Increment goes through a reference to incrementAlertPrice, while decrement and typed
            // input go through action objects that hold the view model.
            val increment = IncrementPriceReference(
                0, viewModel, AlertDetailViewModel::class.java, "incrementAlertPrice",
                "incrementAlertPrice()V", 0
            )
            val decrement = DecreasePriceAction(viewModel, 0)
            val priceInput = PriceInputAction(viewModel, 0)
            val fullWidth: Modifier = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(modifier, 1.0f)
            val f2: Float = 16f
            // The stepper gets the formatted alert price, its label and the current quote, and the
            // three actions above drive price changes.
            PriceStepper.show(
                s2, text2, increment, decrement, priceInput,
                androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(fullWidth, f2, 0f, 2), null, viewModel.quote(),
                false, false, 0, null, null, Composable, 16973824, 0, 8000
            )
            Layouts.spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, f10), Composable)
            val text4: String = viewModel.validity.value as String
            val validityLabel: ComposableLambda = AlertContentSingletons.validityLabel
            // The flags keep bits 4 to 6 of shifted and add 0x180; for example shifted = 0x20
            // gives 0x1A0.
            SelectRow.show(text4, onValidityClick, validityLabel, Composable, (shifted and 0x70) or 0x180, 0)
            Layouts.spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, f10), Composable)
            // The recurring state, count, expiry label and four actions come from the view model.
            // The flags keep only bits 22 to 24 of changed shifted left by 15, so changed = 0x80
            // gives 0x400000.
            RecurringSection.show(
                viewModel.recurring.value as Boolean,
                viewModel.recurringCount.intValue.toString(),
                (viewModel.expiry.value as ExpiryOption).label(),
                RecurringIncreaseAction(viewModel),
                RecurringDecreaseAction(viewModel, 0),
                ExpirySelectAction(viewModel, 1),
                SwitchRecurringReference(
                    1, viewModel, AlertDetailViewModel::class.java, "switchRecurring",
                    "switchRecurring(Z)V", 0
                ),
                picker,
                Composable,
                (top1 shl 15) and 0x1c00000
            )
            // The remarks text is read from the view model, and edits are sent to modifyRemarks.
            RemarksField.show(
                viewModel.remarks.value as String,
                ModifyRemarksReference(
                    1, viewModel, AlertDetailViewModel::class.java, "modifyRemarks",
                    "modifyRemarks(Ljava/lang/String;)V", 0
                ),
                Composable,
                0
            )
            Layouts.spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, f2), Composable)
            // This closes the column node and then the group opened by startContent; each must
            // match its opener, or the composer's group stack is left unbalanced.
            Composable.endNode()
            Composable.endReplaceGroup()
            // Helpers changed during this composition: request a new measure after it is applied
            if (baseScope.helpersHashCode != helpersHashCode) {
                val marker: SideEffectMarker = SideEffects.marker
                Composable.recordSideEffect(onHelpersChanged)
            }
        }
    }
}
