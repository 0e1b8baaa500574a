/*
 * Composables that build an order-entry form whose state lives entirely in a TradeDelegate: each
 * widget reads its current value from the delegate and sends user choices back through the
 * delegate's update and select methods. OrderSheet puts OrderChartContent inside a container.
 * OrderChartContent places the quantity editor and the validity selector either side by side, each
 * at half width, or stacked at full width, and ends with a swipe button. Depending on the layout,
 * the one-click trade section appears either inside the quantity editor or below the validity
 * selector.
 */
package app.soltazo

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaltaren.trading.R
import app.trade.ui2.OneClickTradeSection
import app.trade.ui2.SpacingLarge
import app.trade.ui3.SwipeButton
import app.global.AppContext as ContextHolder
import app.trade.ui2.changeOrderQty
import app.trade.ui2.decreaseOrderQty
import app.trade.ui2.increaseOrderQty
import com.jaltaren.am.chart.TradeActionHandler
import trade.delegate.TradeDelegateBase as TradeDelegate

@Composable
fun OrderQuantityEditor(
    delegate: TradeDelegate, width: Dp, showTicks: Boolean,
    fastOne: Boolean
) {
    Column(
        modifier = Modifier.width(width),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val gap = 4.dp
        // The callback sets both flags from one value, so buy and sell always stay opposite; with
        // a width of 200.dp each toggle item gets 96.dp and a 4.dp spacing.
        BuySellToggle(
            onCheckedChange = { isSell ->
                delegate.updateBuy(!isSell)
                delegate.updateSell(isSell)
            },
            itemWidth = width / 2 - gap,
            spacing = gap,
            buyContent = { BuyPriceLabel(delegate.priceInfo.buyPrice) },
            sellContent = { SellPriceLabel(delegate.priceInfo.sellPrice) }
        )
        val orderTypeTitle = stringResource(R.string.td_order_type)
        val selectedOrder = delegate.selectedOrderType.orderTypeDesc
        // The labels keep the order of orderTypes, so the index the dropdown reports can go
        // straight back to selectOrderType.
        val orderTypeLabels = delegate.orderTypes.map { it.orderTypeDesc }
        DropdownSelector(
            Modifier.fillMaxWidth().padding(horizontal = SpacingLarge),
            orderTypeTitle,
            selectedOrder,
            orderTypeLabels,
            { index -> delegate.selectOrderType(index) }
        )
        ItemSpacer()
        val quantityTitle = stringResource(R.string.td_quantity)
        val qtyText = delegate.qtyText
        val unit = delegate.unit
        val invalidUnitMessage = stringResource(R.string.td_invalid_quantity_unit, delegate.unit.toPlainString())
        // The increase, decrease and change functions are passed as references bound to this
        // delegate, so QuantityInput changes the quantity without holding the delegate itself.
        QuantityInput(
            Modifier.fillMaxWidth().padding(horizontal = SpacingLarge),
            quantityTitle,
            qtyText,
            delegate::increaseOrderQty,
            delegate::decreaseOrderQty,
            delegate::changeOrderQty,
            unit,
            errorMessage = invalidUnitMessage
        )
        // showTicks is true only in the side-by-side layout, so in that layout the one-click
        // section sits in this column; the stacked layout adds it after ValiditySelector instead.
        if (showTicks && fastOne) {
            ItemSpacer()
            OneClickTradeSection(Modifier.width(width).padding(start = 16.dp, top = 10.dp))
        }
        // In the stacked layout this spacer separates the quantity input from the validity
        // selector below it.
        if (!showTicks) {
            ItemSpacer()
        }
    }
}

@Composable
fun ValiditySelector(
    delegate: TradeDelegate,
    width: Dp,
) {
    Column(
        modifier = Modifier.width(width),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PriceSection(delegate)
        val validityTitle = stringResource(R.string.td_validity)
        val selectedExpiry = delegate.selectedExpiry
        val expiryTypes = delegate.expiryTypes
        val isExpiryRequired = delegate.isExpiryRequired
        DropdownSelector(
            Modifier.fillMaxWidth().padding(horizontal = SpacingLarge),
            validityTitle,
            selectedExpiry,
            expiryTypes,
            { index -> delegate.selectExpiry(index) },
            isExpiryRequired
        )
        // Index 0 of the options is Open, so `index == 0` turns the chosen index back into the
        // boolean that updateOpenPosition expects.
        if (delegate.isClosePosition) {
            ItemSpacer()
            val orderOptions = listOf(stringResource(R.string.td_open), stringResource(R.string.td_close))
            val openCloseTitle = stringResource(R.string.td_open_or_close)
            val selectedOption =
                stringResource(if (delegate.isOpenPosition) R.string.td_open else R.string.td_close)
            DropdownSelector(
                Modifier.fillMaxWidth().padding(horizontal = SpacingLarge),
                openCloseTitle,
                selectedOption,
                orderOptions,
                { index -> delegate.updateOpenPosition(index == 0) }
            )
        }
    }
}

@Composable
fun OrderSheet(
    show: Boolean,
    delegate: TradeDelegate, onFinish: () -> Unit, trade: TradeActionHandler,
    showOrderSection: Boolean, showFastReplacedQuote: Boolean = false
) {
    val size = delegate.orderTypes.size
    OrderSheetContainer(onFinish, size) {
        // isLoading is fixed at false here, so the swipe button in this sheet is always enabled.
        OrderChartContent(delegate, showOrderSection, showFastReplacedQuote, trade, isLoading = false)
    }
}

/**
 * The default width is 80% of the screen width, converted from pixels to dp with the current
 * density; for example, 1080 px at density 2.625 gives about 411.dp and then about 329.dp.
 */
@Composable
fun OrderChartContent(
    vm: TradeDelegate, showOrderSection: Boolean,
    showFastReplacedQuote: Boolean, trade: TradeActionHandler,
    width: Dp = with(LocalDensity.current) {
        ContextHolder.getContext().resources.displayMetrics.widthPixels.toDp()
    } * 0.8f,
    isLoading: Boolean
) {
    Column(
        modifier = Modifier.width(width).padding(top = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each column gets half the width when the two sit side by side, and the full width when
        // they are stacked.
        val contentWidth = if (showOrderSection) width / 2 else width
        if (showOrderSection) {
            // IntrinsicSize.Min gives the row the height of its taller column, so the divider's
            // fillMaxHeight fills that height instead of an unbounded one.
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                OrderQuantityEditor(vm, contentWidth, true, showFastReplacedQuote)
                VerticalDivider(modifier = Modifier.fillMaxHeight())
                ValiditySelector(vm, contentWidth)
            }
        } else {
            OrderQuantityEditor(vm, contentWidth, false, showFastReplacedQuote)
            ValiditySelector(vm, contentWidth)
            if (showFastReplacedQuote) {
                ItemSpacer()
                OneClickTradeSection(Modifier.width(contentWidth).padding(start = 16.dp, top = 10.dp))
            }
        }
        // The extra 60.dp matches the 30.dp horizontal padding on each side, so the area inside
        // the padding is exactly contentWidth.
        Box(
            modifier = Modifier
                .width(60.dp + contentWidth)
                // swallow taps on the button area
                .pointerInput(Unit) { detectTapGestures { } }
                .padding(horizontal = 30.dp, vertical = 10.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // The button is disabled while isLoading is true, and its width is capped at 320.dp
            // even when contentWidth is larger.
            SwipeButton(vm.hasQuote, trade, enabled = !isLoading, buttonHeight = 42.dp, maxWidth = 320.dp)
        }
    }
}
