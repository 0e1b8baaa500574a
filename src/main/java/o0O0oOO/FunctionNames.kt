package o0O0oOO

/** Kotlin's `Function1` under its obfuscated name. */
typealias OooOO0o_2<P, R> = (P) -> R
