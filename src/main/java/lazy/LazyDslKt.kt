package lazy

/** Lowered `LazyColumn(...)` ([app.compose.joins.LazyDslKt]) under the package the trending list imports it from. */
typealias LazyDslKt = app.compose.joins.LazyDslKt
