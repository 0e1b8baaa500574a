package functions

/** What the Java lambda classes implement: Kotlin's `() -> R`. */
interface ComposeFunction0<R> : () -> R

/** Kotlin's `(P) -> R`, under the name the Java lambda classes implement. */
interface ComposableFunction<P, R> : (P) -> R

/** Kotlin's `(P1, P2) -> R`, under the name the lowered lambdas implement. */
interface ComposeFunction2<P1, P2, R> : (P1, P2) -> R

/** A lazy list's content type by index (kind 3: the alert rows, all of one type). */
class ContentTypeLambda(@Suppress("UNUSED_PARAMETER") items: List<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
