package graphics

import androidx.compose.ui.graphics.Color

/** `Color.Companion` under the invented name lowered code reads it by. */
object Colors {
    val black: Color get() = Color.Black
}

/** `Color(argb)` lowered: the colour packed in a Long. */
fun color(argb: Long): Long = Color(argb).value.toLong()

typealias SolidColor = androidx.compose.ui.graphics.SolidColor
