package app.unit

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

fun sp(value: Int): TextUnit = value.sp

/** A letter spacing in sp. */
fun scale(value: Double): TextUnit = value.sp
