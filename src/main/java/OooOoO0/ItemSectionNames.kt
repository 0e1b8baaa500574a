package OooOoO0

/** The order section's click ([app.order.ui.ItemSection]) under the name its restart casts to: the restart's `() -> Unit` payload. */
typealias OooO0o0_2 = () -> Unit
