package graphics

import androidx.compose.ui.graphics.Color

/** `Color.Companion` under the invented name lowered code reads it by. */
object Colors {
    val black: Color get() = Color.Black
}

typealias SolidColor = androidx.compose.ui.graphics.SolidColor
