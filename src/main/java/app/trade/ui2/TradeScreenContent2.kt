/*
 * Lays out the body of a simple trade ticket inside the scaffold: a tinted divider, a direction
 * toggle, the symbol field, a quantity stepper with its summary, the expiry field, an optional
 * open/close row and the initial margin row, in that order. All values are read from one
 * SimpleTradeDelegate on each composition, while the three ticket callbacks passed in drive the
 * symbol, expiry and open/close fields. Each callback handed to a child that calls back into the
 * delegate is remembered in its own replaceable group and rebuilt whenever the delegate instance
 * changes, so children keep stable callbacks between recompositions.
 */
package app.trade.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import texts.TradeStrings as StringKeys
import resources.TextResources as StringResources
import app.block.SurfaceColors as AppColorScheme
import app.block.SurfaceColorKey
import composable.ComposableLambdaFactory.rememberLambda
import refs.BoundFunctionRef
import app.compose.joins.DebugSpacers.spacer as Spacer
import layouts.ScaffoldScope as ThemePalette
import app.support.ComposeFactoryHolder
import actions.FieldTrailingContent as ButtonContentLambda
import scaffold.TradeFields.QuantityField as TradeParamQuantityStepper
import scaffold.TradeFields.SelectorField as TradeParamTextField
import dividers.Dividers.HorizontalLine as Scrollbar
import com.jaltaren.am.trade.CfdCallbackOne
import com.jaltaren.am.trade.CfdCallbackThree
import com.jaltaren.am.trade.CfdCallbackTwo
import kotlin.jvm.internal.Lambda
import trade.delegate.SimpleTradeDelegate

internal class TradeScreenContent2(
    val viewModel: SimpleTradeDelegate,
    val pageState: CfdCallbackOne,
    val orderState: CfdCallbackThree,
    val pricing: CfdCallbackTwo,
) : Lambda<Unit>(3), Function3<ThemePalette, Composer, Int, Unit> {
    override fun invoke(palette: ThemePalette, composer: Composer, changed: Int) {
        // The mask 0x51 leaves out the palette's bits 1 to 3, since the palette is never read; the
        // body is skipped only when the remaining flags equal 0x10 and the composer allows
        // skipping.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The line color is the theme's onSurface, read through SurfaceColorKey, passed to tint
        // with 0.05f.
        Scrollbar(
            10,
            384,
            1,
            ComposeFactoryHolder.tint(
                0.05f,
                (composer.consume(SurfaceColorKey.Key) as AppColorScheme).onSurface,
            ),
            null,
            composer,
        )
        // The same 12 dp serves as the toggle's top padding and as the spacer under it.
        val topSpacing = 12.dp
        val toggleModifier = Modifier.padding(top = topSpacing)
        val delegate = viewModel
        val isReady = delegate.isReady()

        composer.startReplaceableGroup(663903891)
        val directionKeyChanged = composer.changedInstance(delegate)
        var directionRef = composer.rememberedValue()
        // A new reference is made on first composition, when the remembered value is Empty, or
        // when changedInstance sees a different delegate; it names changeOrderDirection with the
        // JVM descriptor (Z)V, a Boolean in and no result.
        if (directionKeyChanged || directionRef == Composer.Empty) {
            directionRef = DirectionToggleRef(1, delegate, SimpleTradeDelegate::class.java, "changeOrderDirection", "changeOrderDirection(Z)V", 0)
            composer.updateRememberedValue(directionRef)
        }
        composer.endReplaceableGroup()
        // The toggle receives the delegate's ready flag and the remembered reference, cast to a
        // Boolean callback.
        DirectionToggle(isReady, toggleModifier, directionRef as (Boolean) -> Unit, composer, 48)
        Spacer(Modifier.height(topSpacing), composer)

        val symbolName = delegate.symbol.name
        TradeParamTextField(
            symbolName,
            orderState,
            Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = OrderParamRowsBSpacing.Medium),
            TradeScreenSingletons.symbolContent,
            false,
            composer,
            3456,
            16,
        )
        Spacer(Modifier.height(OrderParamRowsBSpacing.Small), composer)

        val limitPrice = delegate.limitPrice
        val limitPriceDecimal = delegate.getLimitPriceDecimal()

        composer.startReplaceableGroup(663925903)
        val priceKeyChanged = composer.changedInstance(delegate)
        var priceRef = composer.rememberedValue()
        if (priceKeyChanged || priceRef == Composer.Empty) {
            priceRef = BoundFunctionRef(delegate, 2) // the plus is the quantity's, as the forex ticket's
            composer.updateRememberedValue(priceRef)
        }
        composer.endReplaceableGroup()

        // The decrease and text-change callbacks follow the same remember pattern; the text-change
        // callback takes the typed String.
        composer.startReplaceableGroup(663927663)
        val decreaseKeyChanged = composer.changedInstance(delegate)
        var decreaseRef = composer.rememberedValue()
        if (decreaseKeyChanged || decreaseRef == Composer.Empty) {
            decreaseRef = TradeScreenMinusRef(0, delegate, SimpleTradeDelegate::class.java, "decreaseOrderQty", "decreaseOrderQty()V", 0)
            composer.updateRememberedValue(decreaseRef)
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(663929453)
        val qtyKeyChanged = composer.changedInstance(delegate)
        var qtyRef = composer.rememberedValue()
        if (qtyKeyChanged || qtyRef == Composer.Empty) {
            qtyRef = OrderQtyChangeLambdaRef(delegate)
            composer.updateRememberedValue(qtyRef)
        }
        composer.endReplaceableGroup()

        // The stepper shows limitPrice with the decimal setting from getLimitPriceDecimal and
        // wires the three remembered callbacks, cast to their function types.
        TradeParamQuantityStepper(
            limitPrice,
            priceRef as () -> Unit,
            decreaseRef as () -> Unit,
            qtyRef as (String) -> Unit,
            Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = OrderParamRowsBSpacing.Medium),
            false,
            limitPriceDecimal,
            false,
            null,
            null,
            null,
            0,
            0,
            composer,
            2318336,
            0,
        )
        TradeParamSummary(delegate, composer, 0)
        Spacer(Modifier.height(OrderParamRowsBSpacing.Small), composer)

        val expiryText = delegate.expiryText
        val expiryRequired = delegate.isExpiryRequired
        val expiryModifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = OrderParamRowsBSpacing.Medium)
        // The expiry field's trailing content is a remembered ButtonContentLambda over the
        // delegate, and unlike the other fields this one passes expiryRequired where they pass
        // false.
        val expiryContent = rememberLambda(-1022748305, ButtonContentLambda(delegate, 1), composer)
        TradeParamTextField(expiryText, pricing, expiryModifier, expiryContent, expiryRequired, composer, 3456, 0)

        // The group wraps the conditional row so the composition keeps one structure whether or
        // not showsOpenClose is true.
        composer.startReplaceableGroup(663957114)
        if (delegate.showsOpenClose()) { // hasStop is the preview flag; the row is open/close's
            Spacer(Modifier.height(OrderParamRowsBSpacing.Small), composer)
            // The row label is td_open while isStopEnabled is true and td_close otherwise.
            val stopLabel = StringResources.get(if (delegate.isStopEnabled) StringKeys.td_open else StringKeys.td_close, composer)
            TradeParamTextField(
                stopLabel,
                pageState,
                Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = OrderParamRowsBSpacing.Medium),
                TradeScreenSingletons.openCloseContent,
                false,
                composer,
                3456,
                16,
            )
        }
        composer.endReplaceableGroup()
        Spacer(Modifier.height(18.dp), composer)
        val marginLabel = StringResources.get(StringKeys.td_initial_margin, composer)
        // marginValue must hold a String; a null or any other type fails the cast and ends the
        // composition with an exception.
        val marginValue = delegate.marginValue.value as String
        TradeParamLabeledInput(
            384,
            Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = OrderParamRowsBSpacing.Medium),
            marginLabel,
            marginValue,
            composer,
        )
    }
}
