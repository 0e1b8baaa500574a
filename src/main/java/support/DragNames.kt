package support

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

// foundation's `detectHorizontalDragGestures` under the names the chart panel's drag effect calls: its callbacks in a
// [DragConfig], the defaults (doing nothing) as objects.

/** Compose's changed-flags update under the facade name the chart panel's restart lambdas call. */
typealias CloseableKt = app.util.CloseableKt

class DragConfig(
    val onDragStart: (Offset) -> Unit, val onDrag: (PointerInputChange, Float) -> Unit, val onDragEnd: () -> Unit,
    val onDragCancel: () -> Unit, @Suppress("unused") val marker: Any?,
)

object DragStartDefault : (Offset) -> Unit { val INSTANCE get() = this; override fun invoke(p: Offset) = Unit }
object DragEndDefault : () -> Unit { val INSTANCE get() = this; override fun invoke() = Unit }
object DragCancelDefault : () -> Unit { val INSTANCE get() = this; override fun invoke() = Unit }

object DragGestures {
    suspend fun detectDrag(scope: PointerInputScope, config: DragConfig) =
        scope.detectHorizontalDragGestures(config.onDragStart, config.onDragEnd, config.onDragCancel, config.onDrag)
}
