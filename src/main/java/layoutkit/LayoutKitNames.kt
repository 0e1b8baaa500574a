package layoutkit

// The lowered layouts' box measure policy and text sizes/spacer under the names the chart picker's rows import.
typealias BoxMeasurePolicyFactory = app.compose.joins.BoxKt
typealias SpacerLayouts = layouts.SpacerLayouts
