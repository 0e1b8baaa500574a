package errors

/** The runtime's applier check ([applier.ComposeErrorHelper]) as the device page imports it. */
typealias ComposeErrorHelper = applier.ComposeErrorHelper
