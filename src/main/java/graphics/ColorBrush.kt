package graphics

/** compose-ui's `Shape` under the name the lowered dialogs use. */
typealias ColorBrush = androidx.compose.ui.graphics.Shape
