package recompose

/** [updateChangedFlags] under the other object names the order lists' restart lambdas call it by. */
typealias CloseableKt = app.util.CloseableKt
typealias RecomposeScopes = ChangedFlags
