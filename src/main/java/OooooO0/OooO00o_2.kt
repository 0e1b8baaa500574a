package OooooO0

/** Compose's `ComposableLambda` under its obfuscated name. */
typealias OooO00o_2 = androidx.compose.runtime.internal.ComposableLambda
