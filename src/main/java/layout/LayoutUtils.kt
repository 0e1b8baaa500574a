@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.ui.unit.sp

/** Unit helpers as the lowered calls use them: a font size in sp as the packed TextUnit the lowered Text takes. */
object LayoutUtils {
    @JvmStatic
    fun sp(value: Int): Long = value.sp.packedValue
}
