/*
 * Builds the Compose rows of a trade form for entering order prices and related parameters.
 * OrderPriceFields picks which price rows to show from the delegate's order type. Each price field
 * connects a TradeParamStateRow to the delegate's text, its increase, decrease and change
 * handlers, and its shared priceValidator. TradeParamStateRow keeps the latest validation message
 * as remembered state and hands it to TradeParamRow, which puts a number field and arrow buttons
 * into SoltaZoParamRow. DropdownParamRow and DateRow reuse that row layout with a chooser or a
 * date button instead.
 */
package app.soltazo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.dialog.AppDropdownMenu
import app.ui.dialog.AppIconButton
import app.ui.dialog.AppText
import app.ui.dialog.ThousandsSeparatorTransformation
import com.jaltaren.am.chart.ChartDatePickerAction
import androidx.compose.ui.text.input.VisualTransformation as TextFormatter
import input.NumberTextField
import numbers.isValidNumber
import com.jaltaren.trading.R
import theme.screenHorizontalPadding
import trade.delegate.TradeDelegateBase as TradeDelegate
import validation.PriceValidator
import java.math.BigDecimal

/**
 * Shared sizes: rowPadding is DateRow's side inset, rowHeight fixes every SoltaZoParamRow's
 * height, and iconSize goes to each icon button here.
 */
val rowPadding = 16.dp
val rowHeight = 38.dp
val iconSize = 26.dp

@Composable
fun StopPriceField(delegate: TradeDelegate) {
    TradeParamStateRow(
        value = delegate.stopPriceText,
        label = stringResource(R.string.td_stop_price),
        onIncrease = delegate::increaseStopPrice,
        onDecrease = delegate::decreaseStopPrice,
        onValueChange = delegate::changeStopPrice,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = screenHorizontalPadding),
        validator = delegate.priceValidator,
    )
}

/**
 * Emits the price rows for the current order type, each followed by a divider, and emits nothing
 * for "M" or any unlisted string, since matching is exact. "SL" and "SL!" put the stop row above
 * the limit row. "OCO" and "OCOSL" put the limit row first, and "OCOSL" appends the stop-limit
 * row.
 */
@Composable
fun OrderPriceFields(delegate: TradeDelegate) {
    when (delegate.orderType.value) {
        "K", "L" -> {
            LimitPriceField(delegate)
            RowDivider()
        }
        "M" -> Unit
        "S", "S!" -> {
            StopPriceField(delegate)
            RowDivider()
        }
        "SL", "SL!" -> {
            StopPriceField(delegate)
            RowDivider()
            LimitPriceField(delegate)
            RowDivider()
        }
        "OCO" -> {
            LimitPriceField(delegate)
            RowDivider()
            StopPriceField(delegate)
            RowDivider()
        }
        "OCOSL" -> {
            LimitPriceField(delegate)
            RowDivider()
            StopPriceField(delegate)
            RowDivider()
            StopLimitPriceField(delegate)
            RowDivider()
        }
        else -> Unit
    }
}

/**
 * Shows the date in the label slot with an empty value slot, and a calendar button that calls
 * datePicker.open(). It is inset by rowPadding, not screenHorizontalPadding.
 */
@Composable
fun DateRow(date: String, datePicker: ChartDatePickerAction) {
    SoltaZoParamRow(
        value = {},
        actions = {
            AppIconButton(onClick = { datePicker.open() }, size = iconSize) {
                Icon(Icons.Filled.DateRange, contentDescription = null)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = rowPadding),
        label = date,
    )
}

/**
 * By default isValid asks isValidNumber about the text with the given step, which is 1 unless
 * passed. A caller that supplies its own isValid makes step have no effect. errorText has no
 * default and goes straight to the field.
 */
@Composable
fun TradeParamRow(
    modifier: Modifier,
    label: String,
    text: String,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
    onValueChange: (String) -> Unit,
    step: BigDecimal = BigDecimal.ONE,
    isValid: (String) -> Boolean = { isValidNumber(it, step) },
    placeholder: @Composable () -> Unit = {},
    enabled: Boolean = true,
    singleLine: Boolean = true,
    decimals: Int = 3,
    formatter: TextFormatter = ThousandsSeparatorTransformation(),
    hint: String? = null,
    errorText: String?,
    maxLength: Int = 0,
) {
    SoltaZoParamRow(
        value = {
            NumberTextField(
                value = text,
                onValueChange = onValueChange,
                placeholder = placeholder,
                singleLine = singleLine,
                isValid = isValid,
                formatter = formatter,
                decimals = decimals,
                maxLength = maxLength,
                errorText = errorText,
            )
        },
        actions = {
            AppIconButton(onClick = onDecrease, size = iconSize) {
                Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
            }
            AppIconButton(onClick = onIncrease, size = iconSize) {
                Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
            }
        },
        modifier = modifier,
        label = label,
        enabled = enabled,
        hint = hint,
    )
}

/**
 * Treats the validator's result as an error message, with empty meaning valid. Decimals default to
 * 9 here, against TradeParamRow's 3.
 */
@Composable
fun TradeParamStateRow(
    value: String,
    label: String,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    validator: PriceValidator,
    singleLine: Boolean = true,
    decimals: Int = 9,
) {
    // The message starts empty, so no error shows until isValid first runs. Each call site
    // remembers its own message.
    val errorText = remember { mutableStateOf("") }
    // isValid stores the message before returning whether it is empty, so every check also updates
    // errorText, and that state write recomposes the row to show it.
    TradeParamRow(
        modifier = modifier,
        label = label,
        text = value,
        onIncrease = onIncrease,
        onDecrease = onDecrease,
        onValueChange = onValueChange,
        isValid = { input ->
            errorText.value = validator.validate(input)
            errorText.value.isEmpty()
        },
        singleLine = singleLine,
        decimals = decimals,
        errorText = errorText.value,
    )
}

/**
 * onSelect gets the position in options, not the text, so picking the second entry calls
 * onSelect(1). If options is empty, no button or menu appears.
 */
@Composable
fun DropdownParamRow(
    modifier: Modifier,
    label: String,
    text: String,
    options: List<String>,
    onSelect: (Int) -> Unit,
    enabled: Boolean = true,
) {
    // Set true by the button and reset to false on dismissal or after a selection.
    val expanded = remember { mutableStateOf(false) }
    SoltaZoParamRow(
        value = {
            AppText(
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                alpha = if (enabled) 1f else 0.4f,
            )
        },
        actions = {
            if (options.isNotEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    AppIconButton(
                        onClick = { expanded.value = true },
                        enabled = enabled,
                        size = iconSize,
                    ) {
                        Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                    }
                    AppDropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                    ) {
                        options.forEachIndexed { index, option ->
                            DropdownMenuItem(
                                text = { AppText(text = option) },
                                onClick = {
                                    onSelect(index)
                                    expanded.value = false
                                },
                            )
                        }
                    }
                }
            }
        },
        modifier = modifier,
        label = label,
        enabled = enabled,
    )
}

// Label on the left, then the value and the action buttons; dimmed when disabled.
@Composable
fun SoltaZoParamRow(
    value: @Composable BoxScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit,
    modifier: Modifier,
    label: String,
    enabled: Boolean = true,
    hint: String? = null,
) {
    // This alpha dims only the label and hint; the value slot is dimmed only if its content does
    // it, as DropdownParamRow does.
    val alpha = if (enabled) 1f else 0.4f
    // The fixed height means a hint line shares rowHeight with the label instead of growing the
    // row.
    Row(
        modifier = modifier.height(rowHeight),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // As the only weighted child, the label box takes whatever width remains after the value
        // and actions are measured.
        Box(modifier = Modifier.weight(1.5f)) {
            ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
                Column {
                    AppText(text = label, maxLines = 1, alpha = alpha)
                    if (hint != null) {
                        AppText(text = hint, maxLines = 1, alpha = alpha)
                    }
                }
            }
        }
        ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
            Box { value() }
        }
        // Actions take their color from LocalContentColor, the default tint of a Material3 Icon.
        val contentColor = if (enabled) {
            MaterialTheme.colorScheme.secondary
        } else {
            MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f)
        }
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            actions()
        }
    }
}

/**
 * All three price rows share delegate.priceValidator, so one rule checks every price.
 */
@Composable
fun LimitPriceField(delegate: TradeDelegate) {
    TradeParamStateRow(
        value = delegate.limitPrice,
        label = stringResource(R.string.td_limit_price),
        onIncrease = delegate::increaseLimitPrice,
        onDecrease = delegate::decreaseLimitPrice,
        onValueChange = delegate::changeLimitPrice,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = screenHorizontalPadding),
        validator = delegate.priceValidator,
    )
}

/**
 * Within OrderPriceFields this row appears only for "OCOSL".
 */
@Composable
fun StopLimitPriceField(delegate: TradeDelegate) {
    TradeParamStateRow(
        value = delegate.stopLimitPrice,
        label = stringResource(R.string.td_stop_limit_price),
        onIncrease = delegate::increaseStopLimitPrice,
        onDecrease = delegate::decreaseStopLimitPrice,
        onValueChange = delegate::changeStopLimitPrice,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = screenHorizontalPadding),
        validator = delegate.priceValidator,
    )
}
