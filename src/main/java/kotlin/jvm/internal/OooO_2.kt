package kotlin.jvm.internal

import kotlin.Function as TypedFunction

/** Base interface for function with N parameters */
interface OooO_2<out R> : TypedFunction<R> {
    val arity: Int
}
