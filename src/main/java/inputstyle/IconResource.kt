package inputstyle

/** The trailing icon of the lowered quantity stepper (`TradeTextFieldRow`), a painter. */
typealias IconResource = androidx.compose.ui.graphics.painter.Painter
