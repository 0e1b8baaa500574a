/*
 * Replays one drawArrowIcon call with its saved arguments, drawing into the Composer given to
 * invoke; the Int argument is not read.
 */
package app.ui.dialog

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ArrowIconLambda(
    val size: Float,
    val changed: Int,
    val changed1:Int,
    val color: Long,
    val modifier: Modifier
): Lambda<Unit>(2), Function2<Composer, Int, Unit>{
    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0x01 is set before updateChangedFlags; changed1 is passed on untouched.
        val changed= updateChangedFlags(changed or 0x01)
        drawArrowIcon(size, changed,changed1,color,modifier, p1)
    }
}
