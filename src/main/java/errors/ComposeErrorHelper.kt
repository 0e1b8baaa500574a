package errors

/** The runtime's error for a node emitted outside a UI applier ([composeerrors.ComposeErrorHelper.fail]). */
typealias ComposeErrorHelper = composeerrors.ComposeErrorHelper
