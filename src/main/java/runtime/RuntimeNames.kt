package runtime

// compose-runtime names the alert detail form and the pager content (app.alert.content) import.

typealias CompositionLocalMap = androidx.compose.runtime.CompositionLocalMap

/** What a lowered `SideEffect` reads before recording its effect ([SideEffects.marker]). */
typealias SideEffectMarker = Unit
