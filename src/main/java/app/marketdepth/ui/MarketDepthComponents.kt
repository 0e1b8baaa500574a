/*
 * Compose building blocks for a market-depth screen: labelled rows, a price input, price and
 * volume rows, a number picker list, and a working-order section with a cancel confirmation. Most
 * row widgets go through LabeledButton, which fixes the row height, puts the label on the left,
 * and dims or recolours parts when disabled; callers supply the middle content and the trailing
 * controls. Every widget is stateless except WorkingOrderItems and ScrollableList. Those two keep
 * remembered state for the pending cancel dialog and the initial scroll position. User input
 * leaves through callbacks; nothing here changes order or price data itself.
 */
package app.marketdepth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaltaren.trading.R
import app.order.bean.OrderWorkingBean
import app.order.ui.ActionDialog as CancelOrderDialog
import app.order.ui.OrderActionMenu as WorkingOrderItem
import app.order.util.isAmendBlocked
import app.order.util.parseOrderType
import app.ui.dialog.dottedLoader as LoadingIndicator
import app.ui.loading.loadingHorizontalPadding
import app.ui.text.StyledText
import app.ui.theme.accentColor
import app.ui.theme.inactiveColor
import app.ui.widget.DefaultTextTransformation
import app.ui.widget.FadedText
import app.ui.widget.MessageDialog
import java.math.BigDecimal

/**
 * Fixed height for every LabeledButton row. PriceCell, DateHeader and TextButton therefore share
 * it.
 */
val rowHeight = 44.dp
val padding = 16.dp
val iconSize = 34.dp

/**
 * Price input row that filters each edit before reporting it. The field is controlled by text, so
 * a rejected edit leaves the shown value unchanged. Digits after the first '.' must not exceed
 * decimalPlaces, and the whole string must not exceed maxLength. With decimalPlaces 3, "1.234"
 * passes and "1.2345" is dropped; input with no dot has an empty fraction and always passes that
 * check. The +/- buttons only call the callbacks, and the caller computes the new value. enabled
 * only reaches LabeledButton; editable alone decides whether the text field accepts input.
 */
@Composable
fun PriceCell(
    modifier: Modifier,
    label: String,
    text: String,
    onIncreaseClick: () -> Unit,
    onDecreaseClick: () -> Unit,
    onValueChange: (String) -> Unit,
    step: BigDecimal = BigDecimal.ONE,
    formatValue: (String) -> String = { input -> if (input.isEmpty()) step.toPlainString() else input },
    trailingContent: @Composable () -> Unit = {},
    enabled: Boolean = true,
    editable: Boolean = true,
    decimalPlaces: Int = 3,
    visualTransformation: o000OO.OoooO0_2 = DefaultTextTransformation(),
    subtitle: String? = null,
    placeholder: String,
    maxLength: Int = 11
) {
    LabeledButton(
        valueContent = {
            BasicTextField(
                value = text,
                onValueChange = { input ->
                    val fraction = input.substringAfter('.', "")
                    if (input.length <= maxLength && fraction.length <= decimalPlaces) {
                        // The default formatValue turns an emptied field into step, so clearing
                        // the field with the default step reports "1" rather than an empty string.
                        onValueChange(formatValue(input))
                    }
                },
                enabled = editable,
                singleLine = true,
                visualTransformation = visualTransformation,
                decorationBox = { innerTextField ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(modifier = Modifier.weight(1f)) {
                            // The placeholder sits under the inner field in the same Box. It only
                            // shows while the caller's text is empty.
                            if (text.isEmpty()) {
                                Text(text = placeholder, modifier = Modifier.alpha(0.4f))
                            }
                            innerTextField()
                        }
                        trailingContent()
                    }
                }
            )
        },
        trailingContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Decrease comes before increase. LabeledButton gives both buttons their content
                // colour.
                IconButton(onClick = onDecreaseClick) { Text(text = "-") }
                IconButton(onClick = onIncreaseClick) { Text(text = "+") }
            }
        },
        modifier = modifier,
        label = label,
        enabled = enabled,
        subtitle = subtitle
    )
}

/**
 * Fixed 36dp row with the loading indicator at the start, using the shared loading padding so it
 * lines up with other loading rows.
 */
@Composable
fun LoadingRow() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .padding(horizontal = loadingHorizontalPadding),
        contentAlignment = Alignment.CenterStart
    ) {
        LoadingIndicator()
    }
}

/**
 * Label and value on one line. The label takes the remaining width, so the price stays
 * right-aligned. The whole row is drawn at 40% opacity when disabled.
 */
@Composable
fun PriceText(
    label: String,
    price: String,
    modifier: Modifier,
    color: Color = Color.Yellow,
    enabled: Boolean
) {
    ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
        Row(
            modifier = modifier.alpha(if (enabled) 1f else 0.4f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = label, modifier = Modifier.weight(1f))
            Text(text = price, color = color)
        }
    }
}

/**
 * Small square number badge in the accent colour when selected, otherwise the inactive colour.
 * RoundedCornerShape(2) is a 2% corner radius.
 */
@Composable
fun IndexBadge(index: Int, selected: Boolean) {
    val backgroundColor = if (selected) accentColor() else inactiveColor

    Box(
        modifier = Modifier
            .size(16.dp)
            .background(backgroundColor, RoundedCornerShape(2)),
        contentAlignment = Alignment.Center
    ) {
        // Converting 9.dp to sp divides by the font scale. The number therefore always renders at
        // 9dp and ignores the user's text-size setting, so it fits the 16dp box.
        Text(
            text = index.toString(),
            color = Color.White,
            fontSize = with(LocalDensity.current) { 9.dp.toSp() }
        )
    }
}

/**
 * Plus-icon button with no content description. It does nothing but forward onClick while enabled.
 */
@Composable
fun ActionButton(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            Icon(Icons.Default.Add, contentDescription = null)
        }
    }
}

/**
 * Fixed 250dp list of numbers. Each row reports its position, not its value, to onItemClick.
 * Highlighting also compares positions with selectedIndex.
 */
@Composable
fun ScrollableList(selectedIndex: Int, dataList: List<Long>, onItemClick: (Int) -> Unit) {
    // Keep the selected entry a few rows below the top when the list is first shown
    val firstVisibleIndex = remember(dataList.size) {
        // Example: selectedIndex 12 gives a first visible index of 7, while 0 to 5 give 0. The
        // value is recomputed only when the list size changes.
        mutableIntStateOf(if (selectedIndex > 5) selectedIndex - 5 else 0)
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp),
        state = rememberLazyListState(firstVisibleIndex.intValue)
    ) {
        items(dataList.size) { item ->
            Text(
                text = dataList[item].toString(),
                color = if (selectedIndex == item) accentColor() else inactiveColor,
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(item) }
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
    }
}

/**
 * Three equal-weight columns: index badge on the left, price centred, volume on the right.
 * isActive controls both the badge colour and the price colour.
 */
@Composable
fun PriceVolumeRow(
    index: Int,
    isActive: Boolean,
    price: String,
    volume: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .height(25.dp)
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            IndexBadge(index, isActive)
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            StyledText(
                text = price,
                color = if (isActive) accentColor() else inactiveColor,
                fontSize = 12.sp,
                lineHeight = 11.4.sp
            )
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
            StyledText(
                text = volume,
                fontSize = 12.sp,
                lineHeight = 11.4.sp
            )
        }
    }
}

/**
 * Emits one menu item per order, with a single cancel dialog shared by all of them. The remembered
 * selected order and dialog flag belong to this composable, not to any one order.
 */
@Composable
fun WorkingOrderItems(
    list: List<OrderWorkingBean>,
    onOrderDetailClick: (OrderWorkingBean) -> Unit,
    onOrderEditClick: (OrderWorkingBean) -> Unit,
    onCancelOrderClick: (OrderWorkingBean) -> Unit,
    isPrivateMarketMode: Boolean
) {
    val showCancelDialog = remember { mutableStateOf(false) }
    val selectedOrder = remember { mutableStateOf<OrderWorkingBean?>(null) }
    val amendText = stringResource(R.string.td_amend_order)
    val cancelText = stringResource(R.string.td_cancel_order)
    val detailsText = stringResource(R.string.td_order_details)

    // Each order gets its own action list. Amend is left out when the parsed order type is
    // amend-blocked, so those orders offer only cancel and details.
    for (order in list) {
        val actions = ArrayList<String>()
        if (!isAmendBlocked(parseOrderType(order.orderType))) {
            actions.add(amendText)
        }
        actions.add(cancelText)
        actions.add(detailsText)
        WorkingOrderItem(
            order,
            actions,
            { onOrderDetailClick(order) },
            { action: String, item: OrderWorkingBean ->
                when (action) {
                    amendText -> onOrderEditClick(item)
                    detailsText -> onOrderDetailClick(item)
                    // In private market mode, cancel goes straight to the caller. Otherwise the
                    // order is stored and the confirmation dialog is shown first.
                    cancelText -> if (isPrivateMarketMode) {
                        onCancelOrderClick(item)
                    } else {
                        selectedOrder.value = item
                        showCancelDialog.value = true
                    }
                }
            }
        )
    }

    // The order is copied into a local val so the dialog and its lambdas work with one non-null
    // order during this composition.
    val value = selectedOrder.value
    if (value != null) {
        if (showCancelDialog.value) {
            CancelOrderDialog(
                value,
                {
                    // Confirming hides the dialog before the callback runs. The selected order
                    // stays set, and only dismissing clears it.
                    showCancelDialog.value = false
                    onCancelOrderClick(value)
                },
                {
                    showCancelDialog.value = false
                    selectedOrder.value = null
                }
            )
        }
    }
}

/**
 * Header row with the date as its label and a calendar icon as its value. Only the trailing arrow
 * button reacts to taps.
 */
@Composable
fun DateHeader(date: String, onClick: () -> Unit) {
    LabeledButton(
        valueContent = {
            Icon(Icons.Default.DateRange, contentDescription = null)
        },
        trailingContent = {
            IconButton(onClick = onClick) {
                Icon(Icons.Default.KeyboardArrowDown, contentDescription = null)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        label = date
    )
}

/**
 * Only the label box has a weight. The value and trailing content are measured at their own size
 * first, and the label takes the rest of the row.
 */
@Composable
fun LabeledButton(
    valueContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    modifier: Modifier,
    label: String,
    enabled: Boolean = true,
    subtitle: String? = null
) {
    val alpha = if (enabled) 1f else 0.4f
    Row(
        modifier = modifier.height(rowHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.weight(1.4f)) {
            ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
                // Only the label and subtitle are dimmed here. valueContent is drawn at full
                // opacity unless the caller dims it itself, as TextButton does.
                Column(modifier = Modifier.alpha(alpha)) {
                    Text(text = label)
                    if (subtitle != null) {
                        Text(text = subtitle)
                    }
                }
            }
        }
        ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
            valueContent()
        }
        // Trailing icons pick up this colour through LocalContentColor: the secondary colour when
        // enabled, otherwise onBackground at 20% alpha.
        val contentColor = if (enabled) {
            MaterialTheme.colorScheme.secondary
        } else {
            MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f)
        }
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            trailingContent()
        }
    }
}

/**
 * Read-only row that shows a single-line value and an arrow button. enabled is passed to the
 * button as well, so a disabled row cannot be tapped.
 */
@Composable
fun TextButton(
    label: String,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    LabeledButton(
        valueContent = {
            Text(
                text = text,
                maxLines = 1,
                modifier = Modifier.alpha(if (enabled) 1f else 0.4f)
            )
        },
        trailingContent = {
            IconButton(onClick = onClick, enabled = enabled) {
                Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
            }
        },
        modifier = modifier,
        label = label,
        enabled = enabled
    )
}

/**
 * Fixed-text message dialog. Both dismissing and confirming call onDismiss, so the caller handles
 * only one outcome.
 */
@Composable
fun ErrorDialog(onDismiss: () -> Unit) {
    MessageDialog(
        onDismissRequest = onDismiss,
        text = stringResource(R.string.td_no_price_to_load),
        confirmText = stringResource(R.string.td_ok),
        onConfirm = onDismiss,
        properties = o0000o0O.OooOooO_2(false, 4)
    )
}

/**
 * Section title followed by either the order items or an empty-state picture and message. Nothing
 * wraps these children, so the caller's layout arranges them.
 */
@Composable
fun WorkingOrderList(
    workingOrderList: List<OrderWorkingBean>,
    onOrderDetailClick: (OrderWorkingBean) -> Unit,
    onOrderEditClick: (OrderWorkingBean) -> Unit,
    onCancelOrderClick: (OrderWorkingBean) -> Unit,
    isPrivateMarketMode: Boolean
) {
    Text(
        text = stringResource(R.string.td_md_working_order),
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(vertical = 10.dp),
        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
    )
    // An empty list goes to the placeholder branch and never creates WorkingOrderItems, so no
    // cancel dialog state exists while there are no orders.
    if (workingOrderList.isNotEmpty()) {
        WorkingOrderItems(
            list = workingOrderList,
            onOrderDetailClick = onOrderDetailClick,
            onOrderEditClick = onOrderEditClick,
            onCancelOrderClick = onCancelOrderClick,
            isPrivateMarketMode = isPrivateMarketMode
        )
    } else {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(30.dp))
            Image(
                painter = painterResource(R.drawable.td_no_working_order),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(10.dp))
            FadedText(
                text = stringResource(R.string.td_no_working_order),
                fontSize = 13.sp,
                alpha = 0.7f
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
