package layout

/** foundation-layout's column measure policy ([app.compose.joins.RowLayouts.columnMeasurePolicy]) as the device page imports it. */
typealias ColumnPolicies = app.compose.joins.RowLayouts
