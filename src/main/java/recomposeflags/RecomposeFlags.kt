package recomposeflags

/** The runtime's flag update for a restarted lowered composable under the object name the order lambdas call it by. */
typealias RecomposeFlags = recompose.ChangedFlags
