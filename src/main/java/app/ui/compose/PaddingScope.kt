package app.ui.compose

/** foundation-layout's `PaddingValues` under the name the lowered button restarts use. */
typealias PaddingScope = androidx.compose.foundation.layout.PaddingValues
