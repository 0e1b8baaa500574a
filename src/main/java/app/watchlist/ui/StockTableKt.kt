/*
 * Draws the rows of a stock table whose value columns scroll sideways, using Compose. The title
 * row (ColumnList) and each stock row (StockTable) are built by TableRowLayout. It pins a leading
 * box on the left and a trailing box on the right, and puts the cells in a Row between them that
 * scrolls with the ScrollState it is given. If all rows share one ScrollState, they scroll
 * together. Every cell's text goes through TableText. PriceCell also colours two column keys by
 * how the last price compares with a reference price.
 */
package app.watchlist.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.countryinfo.AppDataStore
import app.instrument.getDisplayValue
import app.model2.PmpStock
import app.ui.view.CharHelper
import app.util.NumberFormatUtils
import badge.ExchangeBadge
import palette.greenPriceColor
import palette.redPriceColor
import text.ScalableText
import theme.isNightMode
import java.math.BigDecimal

val CellPadding = 22.dp

@Composable
fun TableText(
    modifier: Modifier,
    text: String,
    color: Color = Color.Unspecified
) {
    val length = text.length
    // Longer values get a smaller font so they fit the cell
    val adaptiveSize = when {
        // For example, a 10-character value falls through to 14.sp, and one of 12 or more
        // characters gets 13.sp.
        length >= 12 -> 13.sp
        length >= 8 -> 14.sp
        else -> 15.sp
    }
    // End alignment on one line keeps the numbers flush right in every cell. Text that is still
    // too wide is clipped, since no overflow is set.
    Text(text, modifier, color, fontSize = adaptiveSize, textAlign = TextAlign.End, maxLines = 1)
}

/**
 * Title row: the leading slot is empty and highlighting is off. Each column key is turned into a
 * title by columnTitle, in list order.
 */
@Composable
fun ColumnList(
    columnList: List<String>,
    scrollState: ScrollState,
    rowHeight: Dp,
    cellWidth: Dp,
    modifier: Modifier
) {
    // The context is read once in composable scope, because columnTitle needs it and is called
    // inside the loop.
    val context = LocalContext.current
    ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
        TableRowLayout(
            rowHeight = rowHeight,
            leading = {},
            cells = {
                columnList.forEach { column ->
                    TableText(Modifier.width(cellWidth), columnTitle(context, column))
                }
            },
            scrollState = scrollState,
            modifier = modifier,
            highlighted = false
        )
    }
}

/**
 * Emits one PriceCell per key, in the same order and cellWidth as ColumnList. Given the same
 * columnList, values therefore sit under their titles. Search mode passes highlighted = true.
 */
@Composable
fun StockTable(
    stock: PmpStock,
    columnList: List<String>,
    scrollState: ScrollState,
    rowHeight: Dp,
    cellWidth: Dp,
    modifier: Modifier,
    isSearchMode: Boolean
) {
    ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
        TableRowLayout(
            rowHeight = rowHeight,
            leading = { StockHeader(stock, isSearchMode) },
            cells = {
                columnList.forEach { column ->
                    PriceCell(Modifier.width(cellWidth), column, stock)
                }
            },
            scrollState = scrollState,
            modifier = modifier,
            highlighted = isSearchMode
        )
    }
}

@Composable
fun TableRowLayout(
    rowHeight: Dp,
    leading: @Composable () -> Unit,
    cells: @Composable () -> Unit,
    scrollState: ScrollState,
    modifier: Modifier,
    trailing: (@Composable BoxScope.() -> Unit)? = null,
    highlighted: Boolean,
    trailingWidth: Dp = 0.dp
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = RowStartPadding)
    ) {
        // The cells Row is constrained to both other refs, so all three must exist in every row.
        val (leadingRef, cellsRef, trailingRef) = createRefs()
        Box(
            modifier = Modifier
                .constrainAs(leadingRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .width(rowHeight), // the leading column's width, as the callers pass it
            contentAlignment = Alignment.CenterStart
        ) {
            leading()
        }
        Row(
            modifier = Modifier
                .constrainAs(cellsRef) {
                    // Stretching between the leading end and the trailing start makes the Row's
                    // width the space left over. Cells wider than that space scroll instead of
                    // pushing the trailing box away.
                    start.linkTo(leadingRef.end)
                    end.linkTo(trailingRef.start)
                    centerVerticallyTo(parent)
                    width = Dimension.fillToConstraints
                }
                .then(if (highlighted) Modifier.background(MaterialTheme.colorScheme.surfaceVariant) else Modifier)
                .horizontalScroll(scrollState),
            verticalAlignment = Alignment.CenterVertically
        ) {
            cells()
        }
        // This box is laid out even with no trailing content, at the default width of 0.dp. That
        // way the cells' end constraint always has an anchor.
        Box(
            modifier = Modifier
                .constrainAs(trailingRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
                .width(trailingWidth)
        ) {
            if (trailing != null) {
                trailing()
            }
        }
    }
}

/**
 * Shows the exchange badge, an optional tag and the symbol on one line, with the display name
 * below.
 */
@Composable
fun StockHeader(stock: PmpStock, isSearchMode: Boolean) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center) {
        val nameFontSize = when {
            // The font shrinks as the name gets longer. For example, a 20-character name matches
            // the >= 18 branch and gets 12.sp.
            stock.displayName.length >= 24 -> 11.sp
            stock.displayName.length >= 22 -> 11.5.sp
            stock.displayName.length >= 18 -> 12.sp
            stock.displayName.length >= 14 -> 12.5.sp
            else -> 13.sp
        }
        Row(modifier = Modifier.padding(top = 1.dp), verticalAlignment = Alignment.CenterVertically) {
            ExchangeBadge(stock.exchangeCode, Modifier, isSearchMode, false)
            Spacer(Modifier.width(2.dp))
            if (stock.showTag) {
                StockTag(Modifier.padding(end = 2.dp), isSearchMode)
            }
            Text(stock.symbol, fontSize = 14.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
        // Up to three lines, with an ellipsis after that.
        ScalableText(
            stock.displayName,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = nameFontSize,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}

/**
 * Despite its name, text is a column key, not display text. stock.getDisplayValue turns it into
 * the shown value.
 */
@Composable
fun PriceCell(modifier: Modifier, text: String, stock: PmpStock) {
    // Only the keys "-10" and "-11" are coloured. Every other key is drawn in the default text
    // colour.
    if (text == "-10" || text == "-11") {
        // Colour the price by comparing it with the reference price
        val riseRedColor = AppDataStore.getInstance().riseRedColorFlow().collectAsState(initial = false)
        val upColor = if (riseRedColor.value) redPriceColor() else greenPriceColor()
        val downColor = if (riseRedColor.value) greenPriceColor() else redPriceColor()
        val priceValue = NumberFormatUtils.parseDecimal(stock.lastPrice)
        val compareValue = if (priceValue != null) {
            // The reference is closePrice when CharHelper.isStockExchange accepts the exchange
            // code, and ydsp otherwise. A missing, unparseable or zero reference yields 0, as does
            // an unparseable last price.
            if (CharHelper.isStockExchange(stock.exchangeCode)) {
                val closeVal = NumberFormatUtils.parseDecimal(stock.closePrice)
                if (closeVal != null && closeVal.compareTo(BigDecimal.ZERO) != 0) priceValue.compareTo(closeVal) else 0
            } else {
                val ydVal = NumberFormatUtils.parseDecimal(stock.ydsp)
                if (ydVal != null && ydVal.compareTo(BigDecimal.ZERO) != 0) priceValue.compareTo(ydVal) else 0
            }
        } else 0
        // BigDecimal.compareTo ignores scale, so 10.0 against 10.00 gives 0 and no colour. A last
        // price of 10.50 against a reference of 10.00 gives 1, which selects upColor.
        val priceColor = when (compareValue) {
            1 -> upColor
            -1 -> downColor
            else -> Color.Unspecified
        }
        TableText(modifier, stock.getDisplayValue(text), priceColor)
    } else {
        TableText(modifier, stock.getDisplayValue(text))
    }
}

/**
 * A 12dp strip filled with a horizontal gradient. Its colour pair depends on isNightMode.
 */
@Composable
fun GradientBackground(modifier: Modifier) {
    val colors = if (isNightMode()) {
        listOf(Color(0xF2000000), Color(0x1A000000))
    } else {
        listOf(Color(0xF2EAEAEA), Color(0x1AEAEAEA))
    }
    Box(
        modifier = modifier
            .width(12.dp)
            .background(
                Brush.linearGradient(
                    colors,
                    start = Offset(0f, 0f),
                    end = Offset(Float.POSITIVE_INFINITY, 0f)
                )
            )
    )
}
