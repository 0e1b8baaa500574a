/*
 * Builds a floating action menu in which one round button toggles a remembered collapsed or
 * expanded state. A single transition on that state drives the main icon's rotation, the rows'
 * fade and each row's bottom offset. Rows are extended buttons stacked above the main button in
 * one bottom-end box. Tapping a row while expanded collapses the menu and then passes that row's
 * data to onToggle.
 */
package app.ui.dialog

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isUnspecified
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sets the main button's size and the minimum width and height of every row.
 */
val ExpandableButtonSize = 46.dp

@Composable
fun ExpandableItems(
    modifier: Modifier,
    iconPainter: Painter,
    accentColor: Color,
    backgroundColor: Color,
    items: List<ExpandableRowData>,
    onToggle: (ExpandableRowData) -> Unit,
) {
    // Survives recomposition and starts collapsed, so rows begin at alpha 0 and sit at the 5 dp
    // resting offset.
    val state = remember {
        mutableStateOf(ExpandState.Collapsed)
    }
    // the transition targets the current expand state, so every animation follows its changes
    val transition = updateTransition(state.value, label = "")

    // Over 200 ms the main icon turns from 0 to -45 degrees, which is counterclockwise in Compose.
    val rotationAngle by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 200) }
    ) { target ->
        if (target == ExpandState.Collapsed) 0f else -45f
    }
    // Fades the rows from 0 to 1 over 200 ms when expanding and back to 0 when collapsing.
    val rowAlpha by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 200) }
    ) { target ->
        if (target == ExpandState.Expanded) 1f else 0f
    }

    // Holds one offset per item in the same order as items and is rebuilt on every recomposition
    // from the animations' current values.
    val rowOffsets = ArrayList<Float>()
    var longestString = ""
    // Each item gets its own offset animation on the shared transition, in list order.
    items.forEachIndexed { index, item ->
        val spacerAnim = transition.animateFloat(
            transitionSpec = { tween(durationMillis = 200) }
        ) { target ->
            when (target) {
                // When collapsed, every row rests 5 dp up, behind the main button. When expanded,
                // index 0 goes to 60 dp, index 1 to 120 dp and index 2 to 180 dp.
                ExpandState.Collapsed -> 5f
                // expanded items are stacked above the button
                ExpandState.Expanded -> (index + 1) * 60f
            }
        }
        // Here index always equals the list's current size, so this call appends.
        rowOffsets.add(index, spacerAnim.value)

        // A strict comparison keeps the first label when two have equal length. If every label
        // contains a newline, longestString stays empty.
        if (item.label.length > longestString.length) {
            val text = item.label
            if (!text.contains("\n")) {
                longestString = text
            }
        }
    }
    // All children align to the bottom end, so only their bottom padding separates them
    // vertically.
    Box(modifier = modifier, contentAlignment = Alignment.BottomEnd) {
        items.forEachIndexed { index, item ->
            Box(
                modifier = Modifier
                    .padding(top = 5.dp, bottom = rowOffsets[index].dp)
                    .alpha(
                        animateFloatAsState(
                            targetValue = rowAlpha,
                            label = "FloatingFloatAnimation"
                        ).value
                    )
            ) {
                ExtendedFloatingActionButton(
                    text = {
                        Box {
                            // invisible copy of the longest label keeps all rows equally wide
                            Text(
                                text = longestString,
                                color = Color.Transparent,
                                fontSize = 13.sp
                            )
                            Text(
                                text = item.label,
                                color = MaterialTheme.colorScheme.tertiary,
                                fontSize = 13.sp
                            )
                        }
                    },
                    icon = {
                        Icon(
                            painter = item.icon,
                            contentDescription = null
                        )
                    },
                    onClick = {
                        if (state.value == ExpandState.Expanded) {
                            // Collapses before calling onToggle, and taps made while collapsed do
                            // nothing.
                            state.value = ExpandState.Collapsed
                            onToggle(item)
                        }
                    },
                    modifier = Modifier.sizeIn(minWidth = ExpandableButtonSize, minHeight = ExpandableButtonSize),
                    expanded = false,
                    shape = FloatingActionButtonDefaults.shape,
                    containerColor = accentColor,
                    elevation = FloatingActionButtonDefaults.elevation(
                        defaultElevation = 2.dp,
                        pressedElevation = 4.dp
                    )
                )
            }
        }
        // Uses the theme's primary color when backgroundColor is unspecified. Rows always use
        // accentColor as their container color.
        FloatingActionButton(
            modifier = Modifier.size(ExpandableButtonSize),
            shape = FloatingActionButtonDefaults.shape,
            containerColor = if (backgroundColor.isUnspecified) MaterialTheme.colorScheme.primary else backgroundColor,
            onClick = remember {
                {
                    state.value = if (state.value == ExpandState.Collapsed) {
                        ExpandState.Expanded
                    } else {
                        ExpandState.Collapsed
                    }
                }
            }
        ) {
            Icon(
                painter = iconPainter,
                contentDescription = null,
                modifier = Modifier
                    .rotate(rotationAngle)
                    .size(25.dp),
                tint = accentColor
            )
        }
    }
}
