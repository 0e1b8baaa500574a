package app.compose.lambda

/** The runtime's composable lambda ([composition.ComposableBlock]) under the name the trade-quote nav graph imports. */
fun ComposableBlock(key: Int, block: Any, tracked: Boolean) = composition.ComposableBlock(key, block, tracked)
