/*
 * Builds the Compose screen for amending an order: RenderOrderAlert puts a top bar over
 * renderOrderSummary, which lays out the order form and, while showBracketOrder is true, also
 * opens a dialog. Price and quantity rows share one layout in renderPriceRow, which shows a single
 * value when its two strings match and "value >> hint" when they differ. renderPriceAskPriceText
 * and renderQuantityTotalRow parse their strings to BigDecimal and pass
 * NumberFormatUtils.isNotEqual of the two numbers as the flag that picks the hint colour. The
 * weight Dp passed down sets the minimum label column width so values line up across rows.
 */
package app.trade.ui2

import app.amend.AmendOrderViewModel
import app.amend.TradeParamFields
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.jaltaren.am.trade.AmendOrderAmendAction
import com.jaltaren.am.trade.AmendOrderCheckAction
import com.jaltaren.am.trade.FinishActivityAction
import com.jaltaren.am.trade.ResetAmendFlagAction
import orders.OrderTypeUtils
import app.colors.ColorValue
import app.theme.ThemeColors
import app.util.NumberFormatUtils
import java.math.BigDecimal

/**
 * Dialog whose buttons, title and text come from renderTradeScreenContent,
 * renderAmendConfirmContent and renderOrderSummaryContent; the label column is 120.dp only for
 * orderType "OCOSL" and 100.dp otherwise.
 */
@Composable
fun renderBracketPanel(
    viewModel: AmendOrderViewModel,
    onBracketPriceRefresh: AmendOrderAmendAction,
    onBracketPageGone: ResetAmendFlagAction
) {
    // OCOSL 的标签列更宽
    val weight = if ("OCOSL" == viewModel.orderType) 120.dp else 100.dp
    // Dismissing runs onBracketPageGone; the dialog stays on screen as long as showBracketOrder
    // stays true, so that action must lead to it turning false.
    AlertDialog(
        onDismissRequest = onBracketPageGone, // 弹窗消失
        buttons = { renderTradeScreenContent(onBracketPageGone, onBracketPriceRefresh) },
        title = { renderAmendConfirmContent(viewModel) },
        text = { renderOrderSummaryContent(viewModel, weight) }
    )
}

/**
 * 修改订单的交易表格
 */
@Composable
fun renderOrderSummary(
    modifier: Modifier,
    viewModel: AmendOrderViewModel,
    enable: Boolean,
    onOrderModifyEvent: AmendOrderCheckAction,
    showBracketOrder: Boolean, // 是否显示弹窗
    onBracketPageGone: ResetAmendFlagAction, // 弹窗消失
    onBracketPriceRefresh: AmendOrderAmendAction,
) {
    // fillMaxWidth is chained after the incoming modifier, so padding given by RenderOrderAlert is
    // applied before the width.
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        renderOrderFormContent(viewModel, enable, onOrderModifyEvent)
    }
    // 弹窗
    if (showBracketOrder) {
        // Emitted after the form, so it appears over it, and only while showBracketOrder is true.
        renderBracketPanel(
            viewModel,
            onBracketPriceRefresh,
            onBracketPageGone
        )
    }
}

/**
 * Top-level entry point that takes every callback the form and dialog need and passes them through
 * unchanged.
 */
@Composable
fun RenderOrderAlert(
    viewModel: AmendOrderViewModel,
    onOrderModifyEvent: AmendOrderCheckAction,
    enable: Boolean,
    showBracketOrder: Boolean, // 是否显示弹窗
    onBracketPageGone: ResetAmendFlagAction, // 弹窗消失
    onBracketPriceRefresh: AmendOrderAmendAction,
    finishAction: FinishActivityAction,
) {
    // The Scaffold's paddingValues go into the summary modifier so the form is not drawn under the
    // top bar.
    Scaffold(
        topBar = { renderAlertContent(viewModel, finishAction) }
    ) { paddingValues ->
        renderOrderSummary(
            Modifier.padding(paddingValues),
            viewModel,
            enable,
            onOrderModifyEvent,
            showBracketOrder,
            onBracketPageGone,
            onBracketPriceRefresh,
        )
    }
}

/**
 * 标签 + 值；新旧值不同时显示 "旧值 >> 新值"
 */
@Composable
fun renderPriceRow(
    label: String,
    value: String,
    hint: String,
    enable: Boolean,
    weight: Dp
) {
    // Rows are at least 28.dp high and start-aligned, so labels of different lengths still line up
    // against the fixed-width label box.
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = 28.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // widthIn(min = weight) is only a lower bound; a label wider than weight pushes its value
        // further right.
        Box(modifier = Modifier.widthIn(min = weight)) {
            Text(text = label, fontSize = 13.sp)
        }
        // Plain string equality: "1.5" and "1.50" count as different here and take the arrow
        // branch even when the numbers match.
        if (value == hint) {
            Text(text = value, fontSize = 13.sp, fontWeight = FontWeight.Black)
        } else {
            // Only the hint part takes the switchable colour; the old value and the " >> "
            // separator keep the default text colour.
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontSize = 13.sp, fontWeight = FontWeight.Black)) {
                        append(value)
                        append(" >> ")
                    }
                    // enable picks ThemeColors.borderColor over ColorValue.textColor; callers in
                    // this file pass the isNotEqual result on the parsed numbers.
                    withStyle(
                        SpanStyle(
                            color = if (enable) ThemeColors.borderColor else ColorValue.textColor,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Black
                        )
                    ) {
                        append(hint)
                    }
                }
            )
        }
    }
}

/**
 * 按订单类型显示价格行
 */
@Composable
fun renderOrderTitle(
    viewModel: AmendOrderViewModel,
    weight: Dp
) {
    // isOco reads order.type from uiState, while the when below switches on viewModel.orderType,
    // so the "OCO " prefix and the set of rows come from two different fields.
    val isOco = OrderTypeUtils.isOco(viewModel.uiState.order.type)
    // Each branch emits one to three rows; any orderType not listed renders nothing.
    when (viewModel.orderType) {
        "K", "L" -> { // 限价单
            val label = if (isOco) {
                "OCO " + stringResource(TradeParamFields.td_limit_price)
            } else {
                stringResource(TradeParamFields.td_limit_price)
            }
            renderPriceAskPriceText(label, viewModel.formattedMinPrice, viewModel.askPrice, weight)
        }

        "S", "S!" -> {
            val label = if (isOco) {
                "OCO " + stringResource(TradeParamFields.td_stop_price)
            } else {
                stringResource(TradeParamFields.td_stop_price)
            }
            renderPriceAskPriceText(label, viewModel.formattedMaxPrice, viewModel.lastPrice, weight)
        }

        "SL", "SL!" -> { // 止损/限价单
            val label = if (isOco) {
                "OCO " + stringResource(TradeParamFields.td_stop_price)
            } else {
                stringResource(TradeParamFields.td_stop_price)
            }
            renderPriceAskPriceText(label, viewModel.formattedMaxPrice, viewModel.lastPrice, weight)
            // Second row for the SL codes: with isOco it is labelled as the OCO stop-limit price,
            // otherwise as a plain limit price; both compare formattedMinPrice against askPrice.
            if (isOco) {
                renderPriceAskPriceText(
                    "OCO ${stringResource(TradeParamFields.td_stop_limit_price)}",
                    viewModel.formattedMinPrice,
                    viewModel.askPrice,
                    weight
                )
            } else {
                renderPriceAskPriceText(
                    stringResource(TradeParamFields.td_limit_price),
                    viewModel.formattedMinPrice,
                    viewModel.askPrice,
                    weight
                )
            }
        }

        "OCO" -> {
            renderPriceAskPriceText(
                "OCO ${stringResource(TradeParamFields.td_limit_price)}",
                viewModel.formattedMinPrice,
                viewModel.askPrice,
                weight
            )
            renderPriceAskPriceText(
                "OCO ${stringResource(TradeParamFields.td_stop_price)}",
                viewModel.formattedMaxPrice,
                viewModel.lastPrice,
                weight
            )
        }

        "OCOSL" -> { // OCOSL
            // Same min/max pairing as the "OCO" branch, plus a third row for the stop-limit price.
            renderPriceAskPriceText(
                "OCO  ${stringResource(TradeParamFields.td_limit_price)}",
                viewModel.formattedMinPrice,
                viewModel.askPrice,
                weight
            )
            renderPriceAskPriceText(
                "OCO  ${stringResource(TradeParamFields.td_stop_price)}",
                viewModel.formattedMaxPrice,
                viewModel.lastPrice,
                weight
            )
            // The stop-limit value is formatted from uiState.order.stopLimitPrice and compared
            // with midPrice rather than askPrice or lastPrice.
            renderPriceAskPriceText(
                "OCO  ${stringResource(TradeParamFields.td_stop_limit_price)}",
                viewModel.formattedStopLimitPrice(viewModel.uiState.order.stopLimitPrice),
                viewModel.midPrice,
                weight
            )
        }

        else -> {}
    }
}

/**
 * Shared by every price row in renderOrderTitle: value is the amended figure and hint the market
 * price it is compared with.
 */
@Composable
fun renderPriceAskPriceText(
    label: String,
    value: String,
    hint: String,
    weight: Dp
) {
    // remember keyed on the string reparses only when that string changes, not on every
    // recomposition.
    val valueBD = remember(value) { NumberFormatUtils.parseDecimal(value) }
    val askPriceBD = remember(hint) { NumberFormatUtils.parseDecimal(hint) }
    // The market figure goes first into isNotEqual and the value second.
    renderPriceRow(
        label,
        value,
        hint,
        NumberFormatUtils.isNotEqual(askPriceBD, valueBD),
        weight
    )
}

/**
 * 标题 + 值 一行
 */
@Composable
fun renderQuantityRow(
    title: String,
    values: String,
    weight: Dp
) {
    // Same 28.dp row layout as renderPriceRow, but with no comparison: a title and a single value.
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = 28.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.widthIn(min = weight)) {
            // 标题
            Text(title)
        }
        // 右边
        Text(
            values,
            style = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Black, textAlign = TextAlign.End)
        )
    }
}

/**
 * Quantity row: quantity is already a BigDecimal, while the amount arrives as a string and is
 * parsed first.
 */
@Composable
fun renderQuantityTotalRow(
    quantity: BigDecimal,
    amountVal: String,
    weight: Dp
) {
    // Parsed once per distinct amountVal string, then reused for both the formatted hint and the
    // comparison.
    val amountValue = remember(amountVal) { NumberFormatUtils.parseDecimal(amountVal) }
    // Both sides go through the same formatDecimal(…, true, 2) call before renderPriceRow compares
    // the strings, so a quantity and amount that format to the same text show as one value.
    renderPriceRow(
        stringResource(TradeParamFields.td_quantity),
        NumberFormatUtils.formatDecimal(quantity, true, 2),
        NumberFormatUtils.formatDecimal(amountValue, true, 2),
        NumberFormatUtils.isNotEqual(amountValue, quantity),
        weight
    )
}
