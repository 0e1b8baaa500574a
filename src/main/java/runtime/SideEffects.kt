package runtime

/** The marker a lowered `SideEffect(effect)` reads before `composer.recordSideEffect(effect)`. */
object SideEffects {
    val marker: Unit get() = Unit
    val MARKER: Unit get() = Unit
    val DEFAULT: Unit get() = Unit
}

/** Compose's equality policies as the home dashboard's lowered rows name them. */
typealias NeverEqualPolicy = app.compose.joins.NeverEqualPolicy
typealias StructuralEqualityPolicy = app.compose.joins.StructuralEqualityPolicy
/** The same under the names the trade screen host's layout reads them by. */
typealias NeverEqualStatePolicy = app.compose.joins.NeverEqualPolicy
typealias StructuralStatePolicy = app.compose.joins.StructuralEqualityPolicy
