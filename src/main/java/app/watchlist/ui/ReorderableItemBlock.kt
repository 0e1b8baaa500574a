/*
 * Builds the content of one row in a reorderable list of stocks being edited. The row shows a
 * checkbox, the stock name and code, a move-to-top icon and a drag handle. Taps on the row or the
 * checkbox report the stock through selectItem. The move-to-top icon reports the row's index
 * through topAppear. Dragging the handle raises the row with an animated shadow and fires the
 * haptics callbacks when the drag starts and stops.
 */
package app.watchlist.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.jaltaren.trading.R
import app.watchlist.bean.StockEditBean
import components.CheckBox
import components.FadedText
import app.haptics.HapticFeedbackListener
import app.marketdepth.ui.SelectItemAction
import app.marketdepth.ui.TopAppearAction
import palette.DarkColors
import palette.LightColors
import sh.calvin.reorderable.ReorderableCollectionItemScope
import theme.ChartStyles
import app.banner.isDarkTheme

/**
 * The function does not draw anything itself; it returns a composable lambda whose receiver is
 * ReorderableCollectionItemScope, which is what makes draggableHandle available on the drag icon.
 * The Boolean it takes is the dragging flag from whoever invokes it, and stock and index are
 * captured when the function is called.
 */
fun ReorderableItemBlock(
    selectItem: SelectItemAction,
    stock: StockEditBean,
    index: Int,
    topAppear: TopAppearAction,
    haptics: HapticFeedbackListener
): @Composable ReorderableCollectionItemScope.(Boolean) -> Unit = { isDragging ->

    val elevation by animateDpAsState(
        targetValue = if (isDragging) 8.dp else 0.dp
    )

    val surfaceColors = ChartStyles.lightStyle

    // Shadow colour follows the current theme.
    val shadowColor =
        if (isDarkTheme())
            DarkColors.shadow
        else
            LightColors.shadow

    ConstraintLayout(
        modifier = Modifier
            .shadow(
                elevation = elevation,
                spotColor = shadowColor
            )
            .background(
                MaterialTheme.colorScheme.background,
                RectangleShape
            )
            .fillMaxWidth()
            .clickable {
                // The row never flips stock.selected itself, so the checkbox only changes when a
                // bean with the new value is passed in.
                selectItem(stock)
            }
            .padding(12.dp)
    ) {
        // The layout has three slots: the checkbox on the left, the name and code in the middle,
        // and the actions on the right.
        val (checkRef, infoRef, actionsRef) = createRefs()

        CheckBox(
            checked = stock.selected,
            onCheckedChange = { selectItem(stock) },
            modifier = Modifier.constrainAs(checkRef, HandleConstraintBlock),
            size = 16.dp,
            rippleEnabled = false
        )

        Column(
            modifier = Modifier.constrainAs(infoRef) {
                // The column spans from 10dp after the checkbox to 10dp before the actions.
                // Dimension.fillToConstraints gives it exactly the leftover width, so a long name
                // is cut off with an ellipsis after two lines instead of pushing the icons out of
                // view.
                start.linkTo(checkRef.end, 10.dp)
                end.linkTo(actionsRef.start, 10.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }
        ) {
            Text(
                text = stock.name,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            FadedText(
                text = stock.code,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                alpha = 0.7f
            )
        }

        Row(
            modifier = Modifier.constrainAs(actionsRef) {
                // The actions are pinned to the right edge and centred vertically within the row.
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first item is already at the top.
            if (index != 0) {
                Icon(
                    painter = painterResource(R.drawable.wt_ic_align_top),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .clickable {
                            // The callback receives the position, not the bean, so the caller must
                            // resolve the index against the same list order used to build this
                            // row.
                            topAppear(index)
                        },
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            // The spacer sits outside the index check, so it stays even on the first row. Because
            // the Row is anchored to the parent's end, the drag handle lands in the same place on
            // every row.
            Spacer(Modifier.width(20.dp))

            // This icon is the only place a drag can begin.
            Icon(
                painter = painterResource(R.drawable.wt_ic_drag),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .draggableHandle(
                        onDragStarted = { haptics.onDragStarted() },
                        onDragStopped = { haptics.onDragStopped() }
                    ),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
