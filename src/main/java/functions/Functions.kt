package functions

/** What the Java lambda classes implement: Kotlin's `() -> R`. */
interface ComposeFunction0<R> : () -> R

/** Kotlin's `(P) -> R`, under the name the Java lambda classes implement. */
interface ComposableFunction<P, R> : (P) -> R

/** Kotlin's `(P1, P2) -> R`, under the name the lowered lambdas implement. */
interface ComposeFunction2<P1, P2, R> : (P1, P2) -> R
