package errors

/** The runtime's applier check (the trade screen host's nodes). */
typealias ApplierChecks = ComposeErrors
