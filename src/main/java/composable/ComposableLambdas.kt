package composable

/** The composable-lambda factory under the name the alert detail form imports. */
typealias ComposableLambdas = ComposableLambdaFactory
