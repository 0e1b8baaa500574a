package resources

/** Lowered `painterResource(id)` ([app.compose.joins.PainterResources]) under the package the trending card imports. */
typealias PainterResources = app.compose.joins.PainterResources
