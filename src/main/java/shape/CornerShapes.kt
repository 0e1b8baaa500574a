package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Rounded-corner shapes, the radius in dp. */
object CornerShapes {
    fun rounded(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)
    fun fromDp(radius: Int): RoundedCornerShape = rounded(radius)
}
