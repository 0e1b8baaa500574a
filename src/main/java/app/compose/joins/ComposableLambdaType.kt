package app.compose.joins

/** The runtime's composable lambda beside [ComposableLambda]'s function, so one import gives the lowered singletons both. */
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
