package functions

/** What the Java lambda classes implement: Kotlin's `() -> R`. */
interface ComposeFunction0<R> : () -> R
