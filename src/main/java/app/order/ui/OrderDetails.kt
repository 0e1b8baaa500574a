/*
 * Shows an order's details as a vertical list of label and value rows. Two versions exist.
 * OrderDetails.renderOrderDetails draws an OrderHistoryBean through direct Composer calls and
 * registers itself for recomposition. The @Composable OrderDetails draws an OrderWorkingBean and
 * leaves group handling to the Compose compiler. Both versions start with a title bar, add a
 * stop-limit price row only for stop-limit order types, and end with a spacer. The history version
 * formats prices from BigDecimal itself, while the working version shows the bean's preformatted
 * fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.order.ui

import androidx.compose.ui.Alignment as Alignments
import app.compose.joins.start
import app.compose.joins.currentKeyHash
import androidx.compose.ui.Modifier
import com.jaltaren.am.order.DetailDismissAction
import androidx.compose.ui.node.ComposeUiNode as UiNode
import androidx.compose.runtime.Composer
import app.alert.content.DetailRows
import keyhash.KeyHashHelper
import layout.Arrangements
import layouts.ColumnLayouts
import app.compose.joins.DebugSpacers as SpacerLayouts
import updater.NodeUpdater
import numberformat.NumberFormats
import app.order.bean.OrderHistoryBean
import ordertype.OrderTypes
import recompose.OrderDetailsRecompose
import com.jaltaren.trading.R.string as StringIds
import resources.StringResources
import titlebar.TitleBar
import java.math.BigDecimal
import java.math.BigInteger
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.joins.showDetailRow
import app.compose.joins.block
import app.compose.joins.end
import app.compose.joins.currentCompositionLocalScope
import app.amend.TradeParamFields
import app.order.bean.OrderWorkingBean
import app.util.date.DateFormatter
import com.jaltaren.am.order.DismissDetailDialogAction
import ordertype.OrderTypes.isStopLimit as isStopLimitOrder
import app.compose.joins.DialogTitleBar

object OrderDetails {

    @JvmStatic
    fun renderOrderDetails(
        order: OrderHistoryBean,
        dismissAction: DetailDismissAction,
        composer: Composer,
        changed: Int
    ) {
        // Every call after this one must use the returned composer, and the restart group must
        // stay open until endRestartGroup.
        val restartComposer = composer.startRestartGroup(834802295)
        val modifier = Modifier
        val measurePolicy = ColumnLayouts.columnMeasurePolicy(
            Arrangements.top,
            Alignments.Companion.start,
            restartComposer,
            0
        )
        // The key hash, local map and modifier are captured before the column node is opened and
        // are written into it below.
        val keyHash = restartComposer.currentKeyHash
        val localMap = restartComposer.currentCompositionLocalScope()
        val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, restartComposer)
        val factory = UiNode.Companion.Constructor
        restartComposer.startReusableNode()
        // The column node is created on insertion and reused on later compositions.
        if (restartComposer.inserting) {
            restartComposer.createNode(factory)
        } else {
            restartComposer.useNode()
        }
        NodeUpdater.set(measurePolicy, restartComposer, UiNode.Companion.SetMeasurePolicy)
        NodeUpdater.set(localMap, restartComposer, UiNode.Companion.SetResolvedCompositionLocals)
        val setKeyHash = UiNode.Companion.SetCompositeKeyHash
        // The key hash is written only when inserting or when the remembered value differs.
        if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
            KeyHashHelper.setKeyHash(keyHash, restartComposer, keyHash, setKeyHash)
        }
        NodeUpdater.set(materialized, restartComposer, UiNode.Companion.SetModifier)
        // The title bar's flags move bits 4 to 6 of changed into bits 7 to 9 and then set bits 1
        // and 2. For example, changed 0x30 becomes 0x180, which with the bits set gives 0x186.
        TitleBar.show(
            androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
                androidx.compose.foundation.layout.OooO0o_2.OooO0OO(modifier, 1.0f),
                0.0f,
                8f,
                1
            ),
            order.productName,
            dismissAction,
            0L,
            null,
            0L,
            0L,
            restartComposer,
            changed shl 3 and 0x380 or 6,
            120
        )
        DetailRows.showDetailRow(StringResources.stringResource(StringIds.td_order_id, restartComposer), order.orderId, false, restartComposer, 0)
        DetailRows.showDetailRow(StringResources.stringResource(StringIds.td_user_id, restartComposer), order.userId, false, restartComposer, 0)
        // A buySell of 1 shows the buy label, and any other value shows sell.
        DetailRows.showDetailRow(
            StringResources.stringResource(StringIds.td_buySell, restartComposer),
            StringResources.stringResource(if (order.buySell == 1) StringIds.td_buy else StringIds.td_sell, restartComposer),
            false,
            restartComposer,
            0
        )
        DetailRows.showDetailRow(
            StringResources.stringResource(StringIds.td_filled_qty, restartComposer),
            NumberFormats.formatQuantity(order.filledQty, true, 2),
            false,
            restartComposer,
            0
        )
        val avgPriceLabel = StringResources.stringResource(StringIds.td_avg_price, restartComposer)
        val averagePrice = order.averagePrice
        // A zero price is printed as "0" whatever its scale. Other prices lose trailing zeros and
        // are printed without an exponent. For example, 12.500 gives "12.5", 0.000 gives "0", and
        // 1.20E+3 gives "1200".
        val averagePriceText = (if (averagePrice.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else averagePrice.stripTrailingZeros())
            .toPlainString()
        DetailRows.showDetailRow(avgPriceLabel, averagePriceText, false, restartComposer, 0)

        DetailRows.showDetailRow(
            StringResources.stringResource(StringIds.td_cancelled_qty, restartComposer),
            NumberFormats.formatQuantity(order.voidedQty, true, 2),
            false,
            restartComposer,
            0
        )
        DetailRows.showDetailRow(StringResources.stringResource(StringIds.td_status, restartComposer), order.orderStatusDesc, false, restartComposer, 0)
        DetailRows.showDetailRow(StringResources.stringResource(StringIds.td_validity, restartComposer), order.expiryType, false, restartComposer, 0)

        val limitPriceLabel = StringResources.stringResource(StringIds.td_limit_price, restartComposer)
        val limitPrice = order.limitPrice
        val limitPriceText = (if (limitPrice.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else limitPrice.stripTrailingZeros())
            .toPlainString()
        DetailRows.showDetailRow(limitPriceLabel, limitPriceText, false, restartComposer, 0)
        val stopPriceLabel = StringResources.stringResource(StringIds.td_stop_price, restartComposer)
        val stopPrice = order.stopPrice
        val stopPriceText = (if (stopPrice.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else stopPrice.stripTrailingZeros())
            .toPlainString()
        DetailRows.showDetailRow(stopPriceLabel, stopPriceText, false, restartComposer, 0)

        // The conditional stop-limit row sits in its own replaceable group, so the rows after it
        // keep stable slot positions.
        restartComposer.startReplaceableGroup(975361645)
        // The stop-limit price is shown only when OrderTypes reports a stop-limit order type.
        if (OrderTypes.isStopLimit(order.orderType)) {
            val stopLimitPriceLabel = StringResources.stringResource(StringIds.td_stop_limit_price, restartComposer)
            val stopLimitPrice = order.stopLimitPrice
            val stopLimitPriceText = (if (stopLimitPrice.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else stopLimitPrice.stripTrailingZeros())
                .toPlainString()
            DetailRows.showDetailRow(stopLimitPriceLabel, stopLimitPriceText, false, restartComposer, 0)
        }
        restartComposer.end(false)

        restartComposer.startReplaceableGroup(975368254)
        // The open/close row is shown only when the description is non-null and non-empty.
        order.openCloseDesc?.takeIf { it.isNotEmpty() }?.let {
            DetailRows.showDetailRow(StringResources.stringResource(StringIds.td_open_close, restartComposer), it, false, restartComposer, 0)
        }
        restartComposer.end(false)

        DetailRows.showDetailRow(StringResources.stringResource(StringIds.td_remarks, restartComposer), order.remarks, false, restartComposer, 0)
        SpacerLayouts.spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, 16f), restartComposer)
        // This closes the column node, which must happen before the restart group ends.
        restartComposer.end(true)
        // Lets the runtime call this function again on recomposition
        val scope = restartComposer.endRestartGroup()
        // A null scope means there is no recompose scope to attach the restart block to, so
        // nothing is registered.
        if (scope != null) {
            // The restart block captures the same order, action and flags, so a recomposition
            // redraws these details with the arguments of this call.
            scope.block = OrderDetailsRecompose(order, dismissAction, changed)
        }
    }
}

/**
 * Working-order version. It adds the order date and the signed working quantity, and takes the
 * prices from the bean's preformatted plain-text fields.
 */
@Composable
fun OrderDetails(order: OrderWorkingBean, onDismiss: DismissDetailDialogAction) {
    Column(verticalArrangement = Arrangement.Top) {
        DialogTitleBar(Modifier
            .fillMaxWidth(1f)
            .padding(vertical = 8.dp, horizontal = 0.dp), order.displayName, onDismiss)
        showDetailRow(stringResource(TradeParamFields.td_order_id),
            order.orderId
            , false)
        showDetailRow(stringResource(TradeParamFields.td_order_date),
            DateFormatter.formatDateTime(order.timeStamp)
            , false)
        showDetailRow(stringResource(TradeParamFields.td_user_id),
            order.userId
            , false)
        showDetailRow(stringResource(TradeParamFields.td_validity),
            order.expiryType
            , false)
        showDetailRow(stringResource(TradeParamFields.td_quantity),
            order.signedWorkingQty
            , false)
        showDetailRow(stringResource(TradeParamFields.td_limit_price),
            order.limitPricePlain
            , false)
        showDetailRow(stringResource(TradeParamFields.td_stop_price),
            order.stopPricePlain
            , false)
        // As in the history version, the stop-limit row appears only for stop-limit order types.
        if (isStopLimitOrder(order.orderType))
            showDetailRow(stringResource(TradeParamFields.td_stop_limit_price),
                order.stopLimitPricePlain
                , false)
        Spacer(modifier = Modifier.height(16.dp))
    }
}
