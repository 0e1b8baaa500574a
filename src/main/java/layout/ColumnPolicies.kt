package layout

/** Lowered `columnMeasurePolicy` ([app.compose.joins.ColumnPolicies]) and its result, under the names the alert detail form imports. */
typealias ColumnPolicies = app.compose.joins.ColumnPolicies
typealias ColumnMeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
