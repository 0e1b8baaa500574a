package helpers

/** Compose's check that a layout node is emitted under a UI applier, under the name the entity page imports. */
typealias ComposeErrorHelper = composeerrors.ComposeErrorHelper
