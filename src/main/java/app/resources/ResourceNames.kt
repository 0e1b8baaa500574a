package app.resources

/** Lowered `stringResource(id)` and `ImageVector.vectorResource(id)` under the package the trade-quote rows import. */
typealias StringResources = resources.StringResources
typealias VectorResources = app.compose.joins.VectorResources
