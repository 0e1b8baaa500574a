package app.compose.joins

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.InspectorInfo

/** Shared extensions and adapters for the shared components (area uikit-parts); each delegates to the real API. */

/** The click throttles' last-run time is a `MutableLongState`. */
var MutableLongState.time: Long
    get() = longValue
    set(value) { longValue = value }

fun MutableLongState.lastClickTime(): Long = longValue

fun MutableLongState.setLastClickTime(time: Long) { longValue = time }

/** Lowered `painterResource(id)`. */
@Suppress("UNCHECKED_CAST")
fun painterResource(id: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): Painter {
    val block: @Composable () -> Painter = { androidx.compose.ui.res.painterResource(id) }
    return (block as (Composer, Int) -> Painter)(composer, 0)
}

/** `composed(inspectorInfo, factory)` with a lowered factory. */
fun Modifier.composed(inspectorInfo: (InspectorInfo) -> Unit, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
    composed(inspectorInfo) { factory.invoke(this, currentComposer, 0) }

/** material3 `ColorScheme` getters under their obfuscated names. */
val ColorScheme.OooO0o: Color get() = secondary

/** `segment.isTransitioningTo(initial, target)`: the segment runs from [initial] to [target]. */
fun <S> androidx.compose.animation.core.Transition.Segment<S>.isTransitioningTo(initial: S, target: S): Boolean =
    initialState == initial && targetState == target
