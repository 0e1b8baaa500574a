package shared

/** Compose's applier check ([composeerrors.ComposeErrorHelper]) and the app's font weights, as the trade-quote rows import them. */
typealias ComposerChecks = composeerrors.ComposeErrorHelper
typealias FontWeights = app.text.FontWeights
