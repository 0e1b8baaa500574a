package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** All four corners rounded by [radius] dp. */
fun corners(radius: Float) = RoundedCornerShape(radius.dp)

/** The top corners rounded, the bottom ones square. */
fun corners(topStart: Float, topEnd: Float) = RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp)
