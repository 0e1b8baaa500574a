package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The shapes of the chart's floating trading panel. */
object AppShapes {
    val medium = RoundedCornerShape(8.dp)
}

/** The side padding of the panel's rows. */
val screenHorizontalPadding = 16.dp
