/*
 * Replays one Card call with its saved arguments into the Composer handed to invoke, ignoring the
 * Int argument.
 */
package app.ui.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class CardLambda(
    val modifier: Modifier,
    val style: Shape,
    val background: Long,
    val contentColor: Long,
    val elevation: Float,
    val radius: Float,
    val container: BorderStroke,
    val contentStyle: ComposableLambda,
    val changed: Int,
    val fitWidth: Int,
): Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Only changed gets bit 0x1 and updateChangedFlags. fitWidth is forwarded exactly as
        // stored.
        val changed = updateChangedFlags(changed or 0x1)
        Card(modifier, style,background, contentColor,elevation,radius,container,contentStyle,p1,changed, fitWidth)
    }
}
