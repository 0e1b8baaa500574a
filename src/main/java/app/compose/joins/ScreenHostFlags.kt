package flags

/** The runtime's `updateChangedFlags` (the trade screen host's restart, `ScreenHostRestartLambda`). */
typealias ChangedFlags = recompose.ChangedFlags
