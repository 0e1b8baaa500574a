package theme

/** Lowered material3 `Text(...)` under the name the home dashboard's position rows import. */
typealias Texts = app.compose.joins.Texts
