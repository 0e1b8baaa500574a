package scroll

/** `verticalScroll`/`rememberScrollState` ([app.compose.joins.ScrollModifiers]) under the name the alert detail form imports. */
typealias ScrollModifiers = app.compose.joins.ScrollModifiers
