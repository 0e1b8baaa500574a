package errors

/** The runtime's error for a node emitted outside a UI applier, under the name the chart's lowered layouts import. */
typealias ComposeErrorHelper = ComposeErrors
