package shape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape

/** A shape rounded at its start corners only, and one rounded at its end corners only (a split button's halves). */
fun StartCornerShape(size: CornerSize) = RoundedCornerShape(size, CornerSize(0), CornerSize(0), size)
fun EndCornerShape(size: CornerSize) = RoundedCornerShape(CornerSize(0), size, size, CornerSize(0))
