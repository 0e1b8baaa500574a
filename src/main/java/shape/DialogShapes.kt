package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The shapes of the app's dialogs: [sheet] for a dialog at the bottom of the screen (rounded top corners). */
object DialogShapes {
    val sheet = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
}
