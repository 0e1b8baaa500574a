package errors

/** The runtime's applier check under the names the swipe bubble's lowered nodes call it by. */
typealias ComposableErrors = ComposeErrors
