package app.soltazo

import androidx.compose.foundation.gestures.detectDragGestures as OooO0o0
import androidx.compose.ui.input.pointer.PointerInputScope as OooOoO_2

suspend fun ChartTradeSharesCollector(
	pointerScope: OooOoO_2,
) {
	// The callback ignores the pointer change and the offset
	pointerScope.OooO0o0 { _, _ -> }
}
