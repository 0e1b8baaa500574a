package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The trade dialogs' surface shape (order preview, risk disclosure). */
val DefaultShape = RoundedCornerShape(8.dp)
