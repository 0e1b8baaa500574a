/*
 * Builds the price inputs of an order form as composable functions driven by an order type code.
 * orderFields picks which fields to show for the code, and also decides whether they carry an "OCO
 * " label and whether they are enabled. It then calls limitPriceField, stopPriceField and
 * stopLimitPriceField, and each of these wraps one TradeParamLabeledInput. Each function opens a
 * restart group with its own key and closes it at the end. If the composer hands back a scope, the
 * function registers a lambda holding its arguments so the composer can rerun that call alone. On
 * each call the change flags are reshaped so that each argument's bits land where the callee
 * expects them.
 */
package app.trade.ui2

import app.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import resources.stringResource
import app.alert.content.AlertPriceChangeFunction
import app.alert.content.DecrementFunction
import app.alert.content.PriceUpdateFunction
import app.amend.TradeParamFields
import app.debug.StopPriceAction
import app.logging2.Logger2
import app.trade.bean.ContractSpecBean
import app.trade.ui3.TradeParamLabeledInput
import app.ui.view.CharHelper
import trade.order.validation.DecimalScaler

/**
 * Shows the limit price input, sized to full width with medium horizontal padding. After
 * defaultFlags are applied, the label gets an "OCO " prefix when oco is true, and the input
 * follows enabled.
 */
fun limitPriceField(
    limitPrice: String,
    contractSpec: ContractSpecBean,
    amountFormat: PlainAmountFormatAction,
    priceFormat: PlainPriceFormatAction,
    setter: SetStringValueAction,
    oco: Boolean,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    defaultFlags: Int,
) {
    // Must be matched by the endRestartGroup call below; the body has no early return, so every
    // path reaches it.
    val composer = composer.startRestartGroup(-417356312)
    // bits 0x20 and 0x40 of defaultFlags select the default values of oco and enabled
    var oco = oco
    var enabled = enabled
    // Example: orderFields passes 96 = 32 + 64 for its plain cases, so oco ends up false and
    // enabled ends up true whatever was passed. With 0, the passed values stand.
    if ((defaultFlags and 32) != 0) {
        oco = false
    }
    if ((defaultFlags and 64) != 0) {
        enabled = true
    }
    // Of the change flags passed on, the masks 14, 896, 7168 and 57344 keep the bits of
    // limitPrice, amountFormat, priceFormat and setter in place, and these feed value, fmt,
    // priceFmt and onChange. Shifting left by 6 moves the bits at 19–21, where the flags of
    // enabled sit here, up to 25–27.
    TradeParamLabeledInput(
        value = limitPrice,
        label = if (oco) {
            // Each label branch has its own replace group with a distinct key. When oco flips
            // between compositions, the group is replaced instead of reusing the other branch's
            // stringResource call.
            composer.startReplaceGroup(402702651)
            val text = "OCO " + stringResource(TradeParamFields.td_limit_price, composer)
            composer.endReplaceGroup()
            text
        } else {
            composer.startReplaceGroup(402776772)
            val text = stringResource(TradeParamFields.td_limit_price, composer)
            composer.endReplaceGroup()
            text
        },
        fmt = amountFormat,
        priceFmt = priceFormat,
        onChange = setter,
        modifier = Modifier
            .fillMaxWidth( 1.0f)
            .padding(horizontal = SpacingMedium)
        ,
        onSettings = null,
        instrumentParamBean = contractSpec,
        enabled = enabled,
        clearFocusOnAction = true,
        maxLines = 0,
        overrideLabel = null,
        onDone = null,
        composer = composer,
        changed = (changed and 14) or 822280192 or (changed and 896) or (changed and 7168) or (57344 and changed) or ((changed shl 6) and 234881024),
        changedSecondary = 0,
        flags = 7232,
    )
    // The composer returns a scope only when it may need to rerun this call by itself. The stored
    // lambda gets oco and enabled after the defaults were applied, together with the original
    // defaultFlags.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(
            LimitPriceLambda(
                limitPrice,
                contractSpec,
                amountFormat,
                priceFormat,
                setter,
                oco,
                enabled,
                changed,
                defaultFlags,
            )
        )
    }
}

/**
 * Chooses the price fields for orderType. K and L show one limit price, and S and S! show one stop
 * price. SL and SL! show a stop then a limit price, while OCO shows a limit then a stop price.
 * OCOSL shows a limit, a stop and a stop limit price, M shows none, and any other code only logs.
 */
fun orderFields(
    orderType: String,
    limitPrice: String,
    stopPrice: String,
    stopLimitPrice: String,
    contractSpec: ContractSpecBean,
    amountFormat: PlainAmountFormatAction,
    priceFormat: PlainPriceFormatAction,
    setter: SetStringValueAction,
    stopPriceAction: StopPriceAction,
    priceUpdate: PriceUpdateFunction,
    alertPriceChange: AlertPriceChangeFunction,
    stopLimitPriceAction: StopLimitPriceAction,
    decrement: DecrementFunction,
    stopLimitPriceChange: StopLimitPriceChangeAction,
    composer: Composer,
    changed: Int,
    changedSecondary: Int,
) {
    val composerImpl: Composer = composer.startRestartGroup(-1398417577)
    val modifier: Modifier = Modifier
    // In the OCO branches, supportsDecimal decides whether the limit and stop labels get the "OCO
    // " prefix.
    val supportsDecimal = DecimalScaler.supportsDecimal(orderType)
    // For instruments whose normalized code counts as special, inputs are enabled only when the
    // order type does not support decimals; all other instruments get true. Example: a special
    // code with supportsDecimal true gives false, so the OCO fields are shown but disabled.
    val canOverrideOrder = when {
        CharHelper.isSpecialCode(CharHelper.normalize(contractSpec.instrumentCode)) -> {
            !(supportsDecimal)
        }
        else -> {
            true
        }
    }
    // Each branch opens a replace group with its own key and closes it before leaving. A change of
    // order type therefore swaps the whole set of fields instead of matching fields across types.
    when (orderType) {
        "K", "L" -> {
            composerImpl.startReplaceGroup(-1124260626)
            Spacer(
                modifier.height(SpacingSmall),
                composerImpl,
            )
            // Passing false, false with defaultFlags 96 resolves to no prefix and enabled. For the
            // flags, shifting right by 3 brings the bits of limitPrice from 4–6 down to 1–3.
            // Shifting right by 9 moves the bits of amountFormat, priceFormat and setter into the
            // callee's next three slots after contractSpec.
            limitPriceField(
                limitPrice,
                contractSpec,
                amountFormat,
                priceFormat, setter, false,
                false,
                composerImpl,
                ((changed shr 3) and 14) or 64 or ((changed shr 9) and 896) or ((changed shr 9) and 7168) or ((changed shr 9) and 57344),
                96,
            )
            composerImpl.endReplaceGroup()
        }
        "OCO" -> {
            composerImpl.startReplaceGroup(-1122867734)
            Spacer(
                modifier.height(SpacingSmall),
                composerImpl,
            )
            // Here defaultFlags is 0, so both values go through unchanged. The label is prefixed
            // when supportsDecimal is true, and the input is enabled per canOverrideOrder.
            limitPriceField(
                limitPrice,
                contractSpec,
                amountFormat,
                priceFormat,
                setter,
                supportsDecimal,
                canOverrideOrder,
                composerImpl,
                ((changed shr 3) and 14) or 64 or ((changed shr 9) and 896) or ((changed shr 9) and 7168) or ((changed shr 9) and 57344),
                0,
            )
            Spacer(
                modifier.height(SpacingSmall),
                composerImpl,
            )
            // The stop field's flags come from this function's upper bits. The bits for
            // alertPriceChange instead come from changedSecondary shifted left by 12, because that
            // argument's flags live in the second word.
            stopPriceField(
                stopPrice,
                contractSpec,
                stopPriceAction,
                priceUpdate,
                alertPriceChange,
                supportsDecimal,
                canOverrideOrder,
                composerImpl,
                ((changed shr 6) and 14) or 64 or ((changed shr 18) and 896) or ((changed shr 18) and 7168) or ((changedSecondary shl 12) and 57344),
                0,
            )
            composerImpl.endReplaceGroup()

        }
        "S", "S!" -> {
            composerImpl.startReplaceGroup(-1123904653)
            Spacer(
                modifier.height(SpacingSmall),
                composerImpl,
            )
            // As in the plain limit case, defaultFlags 96 makes this stop field unprefixed and
            // enabled whatever the two false arguments say.
            stopPriceField(
                stopPrice,
                contractSpec,
                stopPriceAction,
                priceUpdate,
                alertPriceChange,
                false,
                false,
                composerImpl,
                ((changed shr 6) and 14) or 64 or ((changed shr 18) and 896) or ((changed shr 18) and 7168) or ((changedSecondary shl 12) and 57344),
                96,
            )
            composerImpl.endReplaceGroup()

        }
        "SL", "SL!" -> {
            composerImpl.startReplaceGroup(-1123541426)
            Spacer(
                modifier.height(SpacingSmall),
                composerImpl,
            )
            // For these types the stop price comes before the limit price, and both resolve to
            // plain, enabled fields through defaultFlags 96.
            stopPriceField(
                stopPrice,
                contractSpec,
                stopPriceAction,
                priceUpdate,
                alertPriceChange,
                false,
                false,
                composerImpl,
                ((changed shr 6) and 14) or 64 or ((changed shr 18) and 896) or ((changed shr 18) and 7168) or ((changedSecondary shl 12) and 57344),
                96,
            )
            Spacer(
                modifier.height(SpacingSmall),
                composerImpl,
            )
            limitPriceField(
                limitPrice,
                contractSpec,
                amountFormat,
                priceFormat,
                setter,
                false,
                false,
                composerImpl,
                ((changed shr 3) and 14) or 64 or ((changed shr 9) and 896) or ((changed shr 9) and 7168) or ((changed shr 9) and 57344),
                96,
            )
            composerImpl.endReplaceGroup()

        }
        "OCOSL" -> {
            composerImpl.startReplaceGroup(-1122053426)
            Spacer(
                modifier.height(SpacingSmall),
                composerImpl,
            )
            // OCOSL starts like OCO, with prefix and enabled state taken directly from
            // supportsDecimal and canOverrideOrder.
            limitPriceField(
                limitPrice,
                contractSpec,
                amountFormat,
                priceFormat,
                setter,
                supportsDecimal,
                canOverrideOrder,
                composerImpl,
                ((changed shr 3) and 14) or 64 or ((changed shr 9) and 896) or ((changed shr 9) and 7168) or ((changed shr 9) and 57344),
                0,
            )
            Spacer(
                modifier.height(SpacingSmall),
                composerImpl,
            )
            stopPriceField(
                stopPrice,
                contractSpec,
                stopPriceAction,
                priceUpdate,
                alertPriceChange,
                supportsDecimal,
                canOverrideOrder,
                composerImpl,
                ((changed shr 6) and 14) or 64 or ((changed shr 18) and 896) or ((changed shr 18) and 7168) or ((changedSecondary shl 12) and 57344),
                0,
            )
            Spacer(
                modifier.height(SpacingSmall),
                composerImpl,
            )
            // stopLimitPriceField has no defaultFlags. canOverrideOrder therefore goes straight
            // into its oco parameter, which only controls whether the field is enabled.
            stopLimitPriceField(
                stopLimitPrice,
                contractSpec,
                stopLimitPriceAction,
                decrement,
                stopLimitPriceChange,
                canOverrideOrder,
                composerImpl,
                ((changed shr 9) and 14) or 64 or ((changedSecondary shl 3) and 896) or ((changedSecondary shl 3) and 7168) or ((changedSecondary shl 3) and 57344),
            )
            composerImpl.endReplaceGroup()

        }
        "M" -> {
            // M draws nothing, but the restart group opened above must still be closed and its
            // scope registered here. This is needed because the return skips the common closing
            // code below, and closing a second time would unbalance the composer's groups.
            composerImpl.startReplaceGroup(-1124297640)
            composerImpl.endReplaceGroup()
            // no price fields for this order type
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(
                    OrderFieldsEarlyReturnLambda(orderType, limitPrice, stopPrice, stopLimitPrice, contractSpec, amountFormat, priceFormat, setter, stopPriceAction, priceUpdate,
                        alertPriceChange, stopLimitPriceAction, decrement, stopLimitPriceChange, changed, changedSecondary)
                )
            }
            return
        }
        else -> {
            // An unknown code gets an empty replace group and a log line naming the code. No field
            // is shown, and control falls through to the normal closing code.
            composerImpl.startReplaceGroup(-174705558)
            composerImpl.endReplaceGroup()
            Logger2.log("unsupported orderType: $orderType")
        }
    }
    // Every branch except M reaches this. It stores OrderFieldsLambda with all arguments and both
    // flag words, so a rerun sees the same inputs.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        OrderFieldsLambda(orderType, limitPrice, stopPrice, stopLimitPrice, contractSpec, amountFormat, priceFormat, setter, stopPriceAction, priceUpdate,
                alertPriceChange, stopLimitPriceAction, decrement, stopLimitPriceChange, changed, changedSecondary)
            .also {
                scope.updateScope(it)
            }
    }
}

/**
 * Shows the stop limit price input; its label always has the "OCO " prefix, and oco only sets
 * whether it is enabled.
 */
fun stopLimitPriceField(
    stopLimitPrice: String,
    contractSpec: ContractSpecBean,
    stopLimitPriceAction: StopLimitPriceAction,
    decrement: DecrementFunction,
    stopLimitPriceChange: StopLimitPriceChangeAction,
    oco: Boolean,
    composer: Composer,
    changed: Int,
) {
    val composer = composer.startRestartGroup(-1585828950)
    // The shift here is 9 instead of 6 because oco is one slot earlier than enabled is in the
    // other fields. Its bits at 16–18 still end up at 25–27.
    TradeParamLabeledInput(
        value = stopLimitPrice,
        label = "OCO " + stringResource(TradeParamFields.td_stop_limit_price, composer),
        fmt = stopLimitPriceAction,
        priceFmt = decrement,
        onChange = stopLimitPriceChange,
        modifier = Modifier
            .fillMaxWidth( 1.0f)
            .padding(horizontal = SpacingMedium) ,
        onSettings = null,
        instrumentParamBean = contractSpec, 
        enabled = oco,
        clearFocusOnAction = true,
        maxLines = 0,
        overrideLabel = null,
        onDone = null,
        composer = composer,
        changed = (changed and 14) or 822280192 or (changed and 896) or (changed and 7168) or (57344 and changed) or ((changed shl 9) and 234881024),
        changedSecondary = 0,
        flags = 7232,
    )
    // Same closing pattern as the other fields: StopLimitPriceLambda reruns this function with the
    // same arguments and flags.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(
            StopLimitPriceLambda(
                stopLimitPrice,
                contractSpec,
                stopLimitPriceAction,
                decrement,
                stopLimitPriceChange,
                oco,
                changed,
            )
        )
    }
}

/**
 * Shows the stop price input, using the same default handling and label rule as limitPriceField
 * but the stop price resource. Edits go to priceChanged.
 */
fun stopPriceField(
    stopPrice: String,
    contractSpec: ContractSpecBean,
    stopPriceAction: StopPriceAction,
    priceUpdate: PriceUpdateFunction,
    priceChanged: AlertPriceChangeFunction,
    oco: Boolean,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    defaultFlags: Int,
) {
    val composer = composer.startRestartGroup(72213649)
    // bits 0x20 and 0x40 of defaultFlags select the default values of oco and enabled
    var oco = oco
    var enabled = enabled
    // With defaultFlags 96 from orderFields, oco becomes false and enabled becomes true; with 0,
    // the passed values are kept.
    if ((defaultFlags and 32) != 0) {
        oco = false
    }
    if ((defaultFlags and 64) != 0) {
        enabled = true
    }
    TradeParamLabeledInput(
        value = stopPrice,
        label = if (oco) {
            // Separate replace-group keys keep the prefixed and plain label lookups apart across
            // recompositions.
            composer.startReplaceGroup(576776865)
            val text = "OCO " + stringResource(TradeParamFields.td_stop_price, composer)
            composer.endReplaceGroup()
            text
        } else {
            composer.startReplaceGroup(576849994)
            val text = stringResource(TradeParamFields.td_stop_price, composer)
            composer.endReplaceGroup()
            text
        },
        fmt = stopPriceAction,
        priceFmt = priceUpdate,
        onChange = priceChanged,
        modifier = Modifier
            .fillMaxWidth( 1.0f)
            .padding(horizontal = SpacingMedium),
        onSettings = null,
        instrumentParamBean = contractSpec,
        enabled = enabled,
        clearFocusOnAction = true,
        maxLines = 0,
        overrideLabel = null,
        onDone = null,
        composer = composer,
        changed = (changed and 14) or 822280192 or (changed and 896) or (changed and 7168) or (57344 and changed) or ((changed shl 6) and 234881024),
        changedSecondary = 0,
        flags = 7232,
    )
    // The stored StopPriceLambda receives oco and enabled after defaults were applied, plus the
    // original defaultFlags.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(
            StopPriceLambda(
                stopPrice,
                contractSpec,
                stopPriceAction,
                priceUpdate,
                priceChanged,
                oco,
                enabled,
                changed,
                defaultFlags,
            )
        )
    }
}
