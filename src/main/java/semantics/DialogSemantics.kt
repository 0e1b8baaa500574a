package semantics

import androidx.compose.ui.semantics.SemanticsProperties

// compose-ui's semantics as the profile's dialog layout (`Modifier.semantics { dialog() }`) names them.

typealias LayoutScope = androidx.compose.ui.semantics.SemanticsPropertyReceiver
typealias ModifierSemantics = SemanticsModifierKt

object PropertyDelegates {
    val properties: SemanticsProperties get() = SemanticsProperties
}

object PropertyKeys {
    /** The key `dialog()` sets. */
    val flagKey get() = SemanticsProperties.IsDialog
}
