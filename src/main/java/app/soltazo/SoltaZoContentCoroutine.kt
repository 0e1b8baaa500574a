package app.soltazo

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectDragGestures as detectDrags

// Consumes drag gestures without acting on them.
suspend fun PointerInputScope.soltaZoContentCoroutine() = detectDrags { _, _ -> }
