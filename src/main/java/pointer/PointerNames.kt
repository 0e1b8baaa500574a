package pointer

// compose-ui's pointer input types under the names the chart panel's drag helpers import.
typealias PointerInputScope = androidx.compose.ui.input.pointer.PointerInputScope
typealias PointerInputChange = androidx.compose.ui.input.pointer.PointerInputChange
