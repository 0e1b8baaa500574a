/*
 * Builds three price inputs for a trade form from one delegate: a limit price, a stop-limit price
 * and a stop price. Each reads the delegate's current price text and passes it to
 * TradeParamLabeledInput, together with a label, the delegate's increase, decrease and change
 * handlers, and its shared priceInputState, in a full-width row with horizontal padding. The limit
 * and stop fields can put an order name in front of their label and add a take-profit or stop-loss
 * suffix, and both show a tick size label. The stop-limit field always has its order prefix, with
 * no suffix and no tick size label. Each function opens a restart scope on the composer, may skip
 * its body, and ends by registering a lambda that calls the function again.
 */
package app.trade.ui3

import OooOoo0.OoooOO0_2
import androidx.compose.foundation.layout.OooO0o0_2
import androidx.compose.ui.OooO0o_2
import trade.delegate.TradeDelegateBase as TradeDelegate
import app.compose.joins.*
import app.soltazo.changeLimitPrice
import app.soltazo.changeStopLimitPrice
import app.soltazo.changeStopPrice
import app.soltazo.decreaseLimitPrice
import app.soltazo.decreaseStopLimitPrice
import app.soltazo.decreaseStopPrice
import app.soltazo.increaseLimitPrice
import app.soltazo.increaseStopLimitPrice
import app.soltazo.increaseStopPrice
import app.soltazo.limitPrice
import app.soltazo.stopLimitPrice
import app.soltazo.stopPriceText
import fields.TradeFieldDefaults
import o00000O0.o0000O00_2
import app.amend.TradeParamFields

/**
 * When bit 2 of default is set, showOrderPrefix counts as not supplied and is treated as false.
 * The changed bits from the caller decide whether the body can be skipped.
 */
fun PriceLimitField(
    delegate: TradeDelegate,
    showOrderPrefix: Boolean,
    ignoredFlag: Boolean,
    composer: o000oOoO.OooO_2,
    changed: Int,
    default: Int,
) {
    var isOrder = showOrderPrefix
    var ignored = ignoredFlag
    val restartComposer = composer.OooOOOo(-273513021)
    // The low bits of changed are kept as given when any bit of 0xe is set; otherwise the
    // composer's check on delegate adds 4 or 2.
    var dirty = if ((changed and 0xe) == 0) {
        changed or (if (restartComposer.Oooo0(delegate)) 4 else 2)
    } else {
        changed
    }
    val orderPrefixDefaulted = default and 2
    if (orderPrefixDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.OooO0OO(isOrder)) 32 else 16)
    }
    // Skip when nothing changed and the composer allows skipping
    if (((dirty or 0x180) and 0x2db) == 146 && restartComposer.OooOOoo()) {
        restartComposer.OooOo0o()
    } else {
        if (orderPrefixDefaulted != 0) {
            // This runs only when the body runs. On the skip path, isOrder keeps the value the
            // caller passed.
            isOrder = false
        }
        val label: String
        if (isOrder) {
            restartComposer.Oooo0O0(-1689620612)
            // Example: with the prefix on, the label is the first order text, a spaced dash, then
            // the limit price text. The suffix below adds the take-profit text in parentheses.
            label = o0000O00_2.OooOOO(TradeParamFields.td_order_1, restartComposer) + " - " +
                o0000O00_2.OooOOO(TradeParamFields.td_limit_price, restartComposer)
            restartComposer.OoooOO0(false)
        } else {
            restartComposer.Oooo0O0(-1689506129)
            label = o0000O00_2.OooOOO(TradeParamFields.td_limit_price, restartComposer)
            restartComposer.OoooOO0(false)
        }
        // The formatted tick size goes to the input in both label modes, unlike in the stop-limit
        // field.
        val tickSize = TradeFieldDefaults.tickSizeLabel(delegate.tickSize, false, restartComposer)
        val value = delegate.limitPrice
        restartComposer.Oooo0O0(776791456)
        val suffix = if (isOrder) {
            " (" + o0000O00_2.OooOOO(TradeParamFields.td_take_profit, restartComposer) + ")"
        } else {
            null
        }
        restartComposer.OoooOO0(false)
        // All three handlers are bound to the same delegate that supplied value, so edits made in
        // this input go back through that delegate.
        TradeParamLabeledInput(
            value,
            label,
            delegate::increaseLimitPrice,
            delegate::decreaseLimitPrice,
            delegate::changeLimitPrice,
            OooO0o0_2.OooO0oo(
                androidx.compose.foundation.layout.OooO0o_2.OooO0OO(OooO0o_2.OooO00o_2.OooO00o, 1.0f),
                TradeFieldDefaults.horizontalPadding,
                0.0f,
                2
            ),
            null,
            delegate.priceInputState,
            false,
            true,
            0,
            suffix,
            tickSize,
            restartComposer,
            822280192,
            0,
            1344
        )
        ignored = false
    }
    // The scope is checked for null. When it is present, it gets a lambda that passes the resolved
    // prefix, changed with bit 1 set through OooOo0o, and the same default mask.
    val scope = restartComposer.OoooOOO()
    if (scope != null) {
        val finalIsOrder = isOrder
        val finalIgnored = ignored
        // Re-runs this field when the scope is recomposed
        scope.OooO0Oo = { nextComposer: o000oOoO.OooO_2, _: Int ->
            PriceLimitField(
                delegate,
                finalIsOrder,
                finalIgnored,
                nextComposer,
                OoooOO0_2.OooOo0o(changed or 1),
                default
            )
        }
    }
}

/**
 * Takes no prefix flag and no default mask. Its label always joins the second order text and the
 * stop-limit price text, with null for the suffix and the tick size label.
 */
fun StopLimitPriceField(delegate: TradeDelegate, composer: o000oOoO.OooO_2, changed: Int) {
    val restartComposer = composer.OooOOOo(786687517)
    val dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.Oooo0(delegate)) 4 else 2) or changed
    } else {
        changed
    }
    // Skip when nothing changed and the composer allows skipping
    if ((dirty and 0xb) == 2 && restartComposer.OooOOoo()) {
        restartComposer.OooOo0o()
    } else {
        TradeParamLabeledInput(
            delegate.stopLimitPrice,
            o0000O00_2.OooOOO(TradeParamFields.td_order_2, restartComposer) + " - " +
                o0000O00_2.OooOOO(TradeParamFields.td_stop_limit_price, restartComposer),
            delegate::increaseStopLimitPrice,
            delegate::decreaseStopLimitPrice,
            delegate::changeStopLimitPrice,
            OooO0o0_2.OooO0oo(
                androidx.compose.foundation.layout.OooO0o_2.OooO0OO(OooO0o_2.OooO00o_2.OooO00o, 1.0f),
                TradeFieldDefaults.horizontalPadding,
                0.0f,
                2
            ),
            null,
            delegate.priceInputState,
            false,
            true,
            0,
            null,
            null,
            restartComposer,
            822280192,
            0,
            7488
        )
    }
    // Only the delegate and changed with bit 1 set are captured, so a re-run builds the same fixed
    // label.
    val scope = restartComposer.OoooOOO()
    if (scope != null) {
        // Re-runs this field when the scope is recomposed
        scope.OooO0Oo = { nextComposer: o000oOoO.OooO_2, _: Int ->
            StopLimitPriceField(delegate, nextComposer, OoooOO0_2.OooOo0o(changed or 1))
        }
    }
}

/**
 * Follows PriceLimitField step for step. It differs in using the second order text with the stop
 * price text, reading stopPriceText, binding the stop price handlers, and adding a stop-loss
 * suffix.
 */
fun StopPriceField(
    delegate: TradeDelegate,
    showOrderPrefix: Boolean,
    ignoredFlag: Boolean,
    composer: o000oOoO.OooO_2,
    changed: Int,
    default: Int,
) {
    var isOrderPrefix = showOrderPrefix
    var ignored = ignoredFlag
    val restartComposer = composer.OooOOOo(-987620928)
    var dirty = if ((changed and 0xe) == 0) {
        changed or (if (restartComposer.Oooo0(delegate)) 4 else 2)
    } else {
        changed
    }
    // As in the limit field, bit 2 of default marks showOrderPrefix as not supplied. Dirty then
    // gets 0x30 instead of the composer's check on isOrderPrefix.
    val orderPrefixDefaulted = default and 2
    if (orderPrefixDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.OooO0OO(isOrderPrefix)) 32 else 16)
    }
    // Skip when nothing changed and the composer allows skipping
    if (((dirty or 0x180) and 0x2db) == 146 && restartComposer.OooOOoo()) {
        restartComposer.OooOo0o()
    } else {
        if (orderPrefixDefaulted != 0) {
            isOrderPrefix = false
        }
        val label: String
        if (isOrderPrefix) {
            restartComposer.Oooo0O0(-1850614644)
            label = o0000O00_2.OooOOO(TradeParamFields.td_order_2, restartComposer) + " - " +
                o0000O00_2.OooOOO(TradeParamFields.td_stop_price, restartComposer)
            restartComposer.OoooOO0(false)
        } else {
            restartComposer.Oooo0O0(-1850501153)
            label = o0000O00_2.OooOOO(TradeParamFields.td_stop_price, restartComposer)
            restartComposer.OoooOO0(false)
        }
        val tickSize = TradeFieldDefaults.tickSizeLabel(delegate.tickSize, false, restartComposer)
        val value = delegate.stopPriceText // the delegate keeps the stop price typed in triggerText (stopPriceText)
        restartComposer.Oooo0O0(633050639)
        // Example: with the prefix on, the field shows the order text, a dash and the stop price
        // label, and ends with the stop-loss text in parentheses. With the prefix off, suffix is
        // null.
        val suffix = if (isOrderPrefix) {
            " (" + o0000O00_2.OooOOO(TradeParamFields.td_stop_loss, restartComposer) + ")"
        } else {
            null
        }
        restartComposer.OoooOO0(false)
        TradeParamLabeledInput(
            value,
            label,
            delegate::increaseStopPrice,
            delegate::decreaseStopPrice,
            delegate::changeStopPrice,
            OooO0o0_2.OooO0oo(
                androidx.compose.foundation.layout.OooO0o_2.OooO0OO(OooO0o_2.OooO00o_2.OooO00o, 1.0f),
                TradeFieldDefaults.horizontalPadding,
                0.0f,
                2
            ),
            null,
            delegate.priceInputState,
            false,
            true,
            0,
            suffix,
            tickSize,
            restartComposer,
            822280192,
            0,
            1344
        )
        ignored = false
    }
    val scope = restartComposer.OoooOOO()
    if (scope != null) {
        // Captured after the skip check, so the restart lambda passes the prefix as it was
        // resolved in this pass.
        val finalIsOrderPrefix = isOrderPrefix
        val finalIgnored = ignored
        // Re-runs this field when the scope is recomposed
        scope.OooO0Oo = { nextComposer: o000oOoO.OooO_2, _: Int ->
            StopPriceField(
                delegate,
                finalIsOrderPrefix,
                finalIgnored,
                nextComposer,
                OoooOO0_2.OooOo0o(changed or 1),
                default
            )
        }
    }
}
