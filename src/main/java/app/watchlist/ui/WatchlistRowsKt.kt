/*
 * Draws a horizontal strip of tab-like labels, one per entry of a Watchlist, inside a fixed-height
 * surface. WatchlistItems passes its background and corner radius to ItemContainer and fills it
 * with one SelectableLabel per entry, drawing the entry whose index equals kind as selected.
 * Tapping a label hands that label's index to the ItemSelectedAction. The highlight only moves
 * when the caller passes a new kind, since no selection state is kept here.
 */
package app.watchlist.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jaltaren.am.watchlist.ItemSelectedAction

import model.Watchlist

/**
 * Fixed height of every row built by ItemContainer; content sits at the start and is centred
 * vertically within it.
 */
val item_height: Dp = 40.dp

/**
 * Used by the Crossfade in ItemContainer: a 250 ms fade with fast-out-slow-in easing.
 */
val RowAnimation: TweenSpec<Float> = tween(durationMillis = 250, easing = FastOutSlowInEasing)

/**
 * The Surface supplies the background and the content colour, which defaults to the theme's match
 * for that background; the Box inside fixes the height and clips to the given corner radius.
 */
@Composable
fun ItemContainer(
    kind: Int,
    modifier: Modifier,
    background: Color,
    color: Color = contentColorFor(background),
    corner_radius: Dp,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = modifier,
        color = background,
        contentColor = color,
    ) {
        Box(
            modifier = Modifier
                .height(item_height)
                .clip(RoundedCornerShape(corner_radius)),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Keyed on kind, so each change of kind runs a fade using RowAnimation.
            Crossfade(targetState = kind, animationSpec = RowAnimation) {
                content()
            }
        }
    }
}

@Composable
fun WatchlistItems(
    items: Watchlist,
    kind: Int,
    action: ItemSelectedAction,
    modifier: Modifier,
    corner_radius: Dp = 12.dp,
    background: Color = MaterialTheme.colorScheme.background,
) {
    ItemContainer(kind, modifier, background, corner_radius = corner_radius) {
        Row {
            // Labels appear in watchlist order, each showing item.toString(); with three entries
            // and kind 1 the second label is selected, and a kind outside 0..2 leaves none
            // selected.
            items.forEachIndexed { index, item ->
                SelectableLabel(index, item.toString(), index == kind, { action(index) })
            }
        }
    }
}

@Composable
fun SelectableLabel(
    index: Int,
    label: String,
    selected: Boolean,
    action: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selected labels get white text on the theme's secondary colour; unselected ones use
    // onBackground at 10% alpha for the fill and 70% for the text.
    val selectedTextColor = Color.White
    val selectedBackground = MaterialTheme.colorScheme.secondary
    val unselectedBackground = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f)
    val unselectedTextColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Gap in front of every label except the first one
        if (index > 0) {
            Spacer(Modifier.width(8.dp))
        }
        // Remembered per label so its interaction state lasts across recompositions; because
        // indication is null below, taps show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Modifier order matters: selectable wraps everything, and the background is drawn before
        // the padding, so the 10 by 4 dp padding lies inside the coloured chip and is part of the
        // tap area; Role.Tab tells accessibility services each label acts as a tab.
        Box(
            modifier = Modifier
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    role = Role.Tab,
                    onClick = action,
                )
                .background(
                    if (selected) selectedBackground else unselectedBackground,
                    MaterialTheme.shapes.small
                )
                .padding(horizontal = 10.dp, vertical = 4.dp),
        ) {
            Text(label, color = if (selected) selectedTextColor else unselectedTextColor)
        }
    }
}
