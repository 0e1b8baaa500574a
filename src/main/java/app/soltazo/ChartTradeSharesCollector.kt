package app.soltazo

import OooOoo0.OooO0o0
import oo0o0Oo.OooOoO_2

suspend fun ChartTradeSharesCollector(
	pointerScope: OooOoO_2,
) {
	// The callback ignores the pointer change and the offset
	pointerScope.OooO0o0 { _, _ -> }
}
