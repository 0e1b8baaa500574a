package app.render

/** foundation's `BorderStroke` under the name the lowered button restarts use. */
typealias ModifierChain = androidx.compose.foundation.BorderStroke
