package OooooO0

/** Compose's `ComposableLambda` under its obfuscated name. */
typealias OooO00o_2 = androidx.compose.runtime.internal.ComposableLambda

/** A lowered `ComposableLambda(key, block, tracked)` under the same name: the composable lambda of a lowered block. */
fun OooO00o_2(key: Int, block: Any, tracked: Boolean): OooO00o_2 = app.compose.joins.ComposableLambda(key, block, tracked)
