package composeext

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/** Compose's changed-flags update under the name the chart panel's row lambdas import. */
typealias ChangedFlags = recompose.ChangedFlags

/** foundation's `detectDragGestures` (each drag step's change and amount) as the chart panel's drag calls it. */
object DragGestures {
    suspend fun detectDrag(scope: PointerInputScope, onDrag: (PointerInputChange, Offset) -> Unit) = scope.detectDragGestures(onDrag = onDrag)
}
