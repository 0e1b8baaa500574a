package o0O0oOO

/** Kotlin's `Function1` under its obfuscated name. */
typealias OooOO0o_2<P, R> = (P) -> R

/** Kotlin's `Function0`, `Function2`, `Function3` under their obfuscated names. */
typealias OooO00o_2<R> = () -> R
typealias OooOOOo_2<P1, P2, R> = (P1, P2) -> R
typealias OooOOo0_2<P1, P2, P3, R> = (P1, P2, P3) -> R

/** Kotlin's `Function4`, its `invoke` under its obfuscated name `OooO0Oo`. */
interface OooOOo_2<P1, P2, P3, P4, R> : (P1, P2, P3, P4) -> R {
    fun OooO0Oo(p1: P1, p2: P2, p3: P3, p4: P4): R
    override fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R = OooO0Oo(p1, p2, p3, p4)
}
