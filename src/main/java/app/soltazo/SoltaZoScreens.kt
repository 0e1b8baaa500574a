/*
 * Lays out the order form in Compose. OrderSheet wraps OrderSheetContent in a SoltaZoSheet whose
 * width comes from the display width. OrderDetails and OrderSettings stack the form fields in
 * columns of a given width. All three read their values from the TradeDelegate and pass each user
 * choice back to one of its select, switch or quantity methods, so the form keeps no state of its
 * own. Which price fields appear depends on delegate.title.code: some codes add a trigger price in
 * OrderDetails, others add a limit price in OrderSettings, and "SL" and "SL!" get both.
 */
package app.soltazo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaltaren.am.chart.ChartDatePickerAction
import com.jaltaren.am.chart.TradeActionHandler
import com.jaltaren.trading.R
import app.global.AppContext
import trade.delegate.TradeDelegateBase as TradeDelegate
import app.trade.ui2.OneClickTradeSection
import app.trade.ui2.changeOrderQty
import app.trade.ui2.decreaseOrderQty
import app.trade.ui2.increaseOrderQty
import app.trade.ui2.SpacingMedium

@Composable
fun OrderSheet(
    visible: Boolean, delegate: TradeDelegate, onFinish: () -> Unit,
    onShowDatePicker: ChartDatePickerAction, onDropdownChange: TradeActionHandler, dropdownExpanded: Boolean,
    contentWidth: Dp, compact: Boolean
) {
    // The display width is read in pixels from AppContext resources and turned into dp with the
    // current density, so a 1080 px screen at density 3.0 gives 360.dp × 0.80 = 288.dp.
    val localDensity = LocalDensity.current
    // The sheet takes 80% of the screen width
    val modalWidthDp = localDensity.run { AppContext.get().resources.displayMetrics.widthPixels.toDp() * 0.80f }
    // The sheet gets the finish callback and the order type count, and the content gets the
    // computed modal width, not contentWidth.
    SoltaZoSheet(onFinish, delegate.orderTypes.size) {
        OrderSheetContent(
            modalWidthDp, visible, delegate, dropdownExpanded, onShowDatePicker, onDropdownChange, false
        )
    }
}

@Composable
fun OrderDetails(
    delegate: TradeDelegate, contentWidth: Dp, showOneClickTrade: Boolean, canShowOneClickTrade: Boolean
) {
    Column(Modifier.width(contentWidth), horizontalAlignment = Alignment.CenterHorizontally) {
        // Each toggle half is half the column width minus the gap, so a contentWidth of 300.dp
        // gives two 146.dp items with 4.dp spacing.
        val toggleGap = 4.dp
        DirectionToggle(
            onSelect = { delegate.switchDirection(it) },
            itemWidth = contentWidth / 2 - toggleGap,
            spacing = toggleGap,
            leading = { BuyTab(delegate) },
            trailing = { SellTab(delegate) }
        )

        // Options are listed by order type description, and the current title's description is the
        // selected value. delegate.title.code decides which price inputs appear below and in
        // OrderSettings.
        DropdownParamRow(
            Modifier.fillMaxWidth().padding(horizontal = SpacingMedium),
            stringResource(R.string.td_order_type), delegate.title.orderTypeDesc,
            delegate.orderTypes.map { it.orderTypeDesc }, { delegate.selectOrderType(it) }
        )
        FormSpacer()

        // Step buttons and typed edits go through the delegate's quantity extension functions, and
        // the error message embeds quantityUnit through toPlainString.
        VolumeInput(
            Modifier.fillMaxWidth().padding(horizontal = SpacingMedium),
            stringResource(R.string.td_quantity), delegate.orderQty,
            delegate::increaseOrderQty, delegate::decreaseOrderQty,
            delegate::changeOrderQty, delegate.quantityUnit,
            errorText = stringResource(R.string.td_invalid_quantity_unit, delegate.quantityUnit.toPlainString())
        )

        val ldpSelector = delegate.ldpSelector
        val ldpType = ldpSelector.selected
        // The allow-to-fill row and its spacer appear only while the selector has a selected type,
        // and a null selection hides both.
        if (ldpType != null) {
            FormSpacer()
            DropdownParamRow(
                Modifier.fillMaxWidth().padding(horizontal = SpacingMedium),
                stringResource(R.string.td_allow_to_fill), ldpType.label,
                ldpSelector.options.map { it.label }, { delegate.selectLdpType(it) },
                ldpSelector.dropdownExpanded.value
            )
        }

        // These order types take a trigger price
        when (delegate.title.code) {
            "S", "S!", "SL", "SL!" -> {
                FormSpacer()
                TriggerPriceInput(delegate)
            }
        }

        // With showOneClickTrade true, the section and its spacer appear only if
        // canShowOneClickTrade is also true, and no trailing spacer is added. With it false, a
        // single trailing spacer closes the column.
        if (showOneClickTrade && canShowOneClickTrade) {
            FormSpacer()
            OneClickTradeSection(Modifier.width(contentWidth).padding(start = 16.dp, top = 10.dp))
        }
        if (!showOneClickTrade) FormSpacer()
    }
}

@Composable
fun OrderSettings(delegate: TradeDelegate, contentWidth: Dp, onShowDatePicker: ChartDatePickerAction) {
    Column(Modifier.width(contentWidth), horizontalAlignment = Alignment.CenterHorizontally) {
        // These order types take a limit price
        when (delegate.title.code) {
            "K", "L", "SL", "SL!" -> {
                // The spacer sits inside the branch, so codes without a limit price start directly
                // with the validity row.
                LimitPriceInput(delegate)
                FormSpacer()
            }
        }

        DropdownParamRow(
            Modifier.fillMaxWidth().padding(horizontal = SpacingMedium), stringResource(R.string.td_validity),
            delegate.expiryText, delegate.expiryTypes, { delegate.selectExpiryType(it) }, delegate.isExpiryRequired
        )
        // The expiry date row animates in and out as delegate.showExpiryDate changes.
        AnimatedVisibility(visible = delegate.showExpiryDate) {
            ExpiryDateRow(delegate, onShowDatePicker)
        }

        if (delegate.showOpenClose) {
            FormSpacer()
            val openCloseOptions = listOf(
                stringResource(R.string.td_open),
                stringResource(R.string.td_close)
            )
            // The shown value is Open when isOpen is true and Close otherwise, in the same order
            // as the two-item option list.
            DropdownParamRow(
                Modifier.fillMaxWidth().padding(horizontal = SpacingMedium),
                stringResource(R.string.td_open_or_close),
                stringResource(if (delegate.isOpen) R.string.td_open else R.string.td_close),
                openCloseOptions, { delegate.selectOpenClose(it) }
            )
        }

        FormSpacer()
        // Settlement currency and payment type both reuse StockHighLow with value and icon slots,
        // and only the settlement value reads the delegate.
        StockHighLow(
            { SettlementCurrencyValue(delegate) }, { SettlementCurrencyIcon() },
            Modifier.fillMaxWidth().padding(horizontal = SpacingMedium),
            stringResource(R.string.td_settlement_currency), false
        )
        FormSpacer()
        StockHighLow(
            { PaymentTypeValue() }, { PaymentTypeIcon() },
            Modifier.fillMaxWidth().padding(horizontal = SpacingMedium),
            stringResource(R.string.td_payment_type), false
        )
    }
}
