/*
 * Renders parts of a price quote in Compose: two one-line price labels drawn through DialogText in
 * the same colour and size, a row of two clickable cells, and a padded divider. The row pins its
 * two cells to opposite edges of a ConstraintLayout and reports taps through one callback as index
 * 0 or 1, so callers decide what each side does.
 */
package app.soltazo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.dialog.DialogText
import app.ui.dialog.ScrollbarThumb
import androidx.compose.ui.unit.times
import app.colors.ColorValue

@Composable
fun AskPriceLabel(askPrice: String) {
    DialogText(
        text = askPrice,
        color = ColorValue.priceText,
        fontSize = 11.dp,
        maxLines = 1,
    )
}

@Composable
fun BidPriceLabel(bidPrice: String) {
    DialogText(
        text = bidPrice,
        color = ColorValue.priceText,
        fontSize = 11.dp,
        maxLines = 1,
    )
}

/**
 * With cellSize 60 dp and extraWidth 2 dp the row is 120 − 9.6 + 2 = 112.4 dp wide, so the two 60
 * dp cells overlap by 7.6 dp; an extraWidth of 0.16 × cellSize or more removes the overlap.
 */
@Composable
fun LatticeBackdrop(
    modifier: Modifier = Modifier,
    onAction: (Int) -> Unit,
    cellSize: Dp,
    height: Dp = 42.dp,
    cornerRadius: Dp = 12.dp,
    extraWidth: Dp = 2.dp,
    startContent: @Composable () -> Unit,
    endContent: @Composable () -> Unit,
) {
    // The cells always use the default corner radius, whatever is passed in.
    val fixedCornerRadius = 12.dp
    val margin = 0.dp
    // Padding is applied after clip and clickable, so the rounded tap area spans the whole cell
    // while the content sits 1.5 dp inside it.
    val inset = 1.5.dp
    // Two cells that overlap by 16% of a cell, plus the extra width.
    ConstraintLayout(
        modifier = modifier
            .width(2 * cellSize - 0.16f * cellSize + extraWidth)
            .height(height),
    ) {
        val (startRef, endRef) = createRefs()
        Box(
            modifier = Modifier
                .constrainAs(startRef) {
                    // These edge links alone place the cells horizontally, which is what makes
                    // them overlap when the row is narrower than two cells.
                    start.linkTo(parent.start, margin = margin)
                    top.linkTo(parent.top)
                }
                .size(cellSize, height)
                .clip(RoundedCornerShape(fixedCornerRadius))
                .clickable { onAction(0) }
                .padding(inset),
        ) {
            startContent()
        }
        Box(
            modifier = Modifier
                .constrainAs(endRef) {
                    end.linkTo(parent.end, margin = margin)
                    top.linkTo(parent.top)
                }
                .size(cellSize, height)
                .clip(RoundedCornerShape(fixedCornerRadius))
                .clickable { onAction(1) }
                .padding(inset),
        ) {
            endContent()
        }
    }
}

@Composable
fun LatticePanelDivider() {
    ScrollbarThumb(modifier = Modifier.padding(horizontal = 16.dp))
}
