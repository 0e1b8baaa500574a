package app.ui.dialog

/** The scope of [TopBar]'s actions slot. */
typealias TopBarScope = androidx.compose.foundation.layout.RowScope
