package app.soltazo

import androidx.compose.ui.input.pointer.PointerInputScope
import gestures.detectDrags

// Consumes drag gestures without acting on them.
suspend fun PointerInputScope.soltaZoContentCoroutine() = detectDrags { _, _ -> }
