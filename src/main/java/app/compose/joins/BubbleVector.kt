package vector

/** The swipe bubble's knob icon. */
typealias IconImage = androidx.compose.ui.graphics.vector.ImageVector
