/*
 * Replays one ShowProgressDialog call with its saved arguments into the Composer passed to invoke.
 * The Int argument is unused.
 */
package app.ui.dialog

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties as TextStyle
import kotlin.Function0
import kotlin.Function2
import kotlin.jvm.internal.Lambda

internal class ProgressLambda(
    val modifier: Modifier,
    val style: Shape,
    val color: Long,
    val backgroundColor: Long,
    val progressBarInfo: TextStyle,
    val onProgressed: Function0<Unit>?,
    val changed: Int
): Lambda<Unit>(2), Function2<Composer, Int, Unit>{
    override fun invoke(p1: Composer, p2: Int) {
        // Bit 1 is set before updateChangedFlags. onProgressed may be null and is forwarded as is.
        val changed = updateChangedFlags(changed or 1)
        app.ui.dialog.ShowProgressDialog(modifier, style, color, backgroundColor, progressBarInfo, onProgressed, p1, changed)
    }
}
