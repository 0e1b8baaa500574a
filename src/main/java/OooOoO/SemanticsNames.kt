package OooOoO

/** The constraint layout's design-info semantics ([app.compose.joins.MeasurerSemantics]) under its obfuscated name. */
typealias OooOo0o_2 = app.compose.joins.MeasurerSemantics
