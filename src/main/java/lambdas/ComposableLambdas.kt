package lambdas

/** The composable-lambda factory under the name the home dashboard's lowered rows import. */
typealias ComposableLambdas = composable.ComposableLambdaFactory
