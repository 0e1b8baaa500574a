package platform

/** The constraint layout's design-info semantics and the density local under the names the dashboard's rows import. */
typealias SemanticsCallback = app.compose.joins.MeasurerSemantics
typealias UiLocals = app.compose.joins.UiCompositionLocals
