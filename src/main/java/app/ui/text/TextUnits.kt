package app.ui.text

import kotlin.math.ceil
import kotlin.math.roundToInt

/** A width in pixels rounded up to whole pixels. */
fun ceilToPx(value: Float): Int = ceil(value).roundToInt()
