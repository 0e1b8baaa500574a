package app.ui.layout

/** The padding a scaffold gives its content. */
typealias PaddingScope = androidx.compose.foundation.layout.PaddingValues
