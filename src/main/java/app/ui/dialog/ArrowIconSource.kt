package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The right arrow at 60 % of the content colour, for source callers (the lowered `drawArrowIcon`). */
@Composable
fun ArrowIcon(iconSize: Dp = 14.dp) = drawArrowIcon(iconSize.value, 0, 0, 0L, Modifier, currentComposer)
