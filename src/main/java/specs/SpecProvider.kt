package specs

/** foundation's `MutableInteractionSource` under the name the lowered button restarts use. */
typealias SpecProvider = androidx.compose.foundation.interaction.MutableInteractionSource
