package semantics

/** `Modifier.semantics(...)` under the name the home dashboard's lowered rows import. */
typealias SemanticsModifiers = app.compose.joins.SemanticsModifiers
