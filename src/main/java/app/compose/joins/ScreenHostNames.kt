package locals

/** The composition locals the trade screen host's lowered layout reads (`ScaffoldContentLambda`). */
object UiLocals {
    val DENSITY get() = androidx.compose.ui.platform.LocalDensity
}
