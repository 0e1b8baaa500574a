package o0O

/** kotlinx.coroutines' `CoroutineScope` under its obfuscated name. */
typealias OooO0o_2 = kotlinx.coroutines.CoroutineScope
