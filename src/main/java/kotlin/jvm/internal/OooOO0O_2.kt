package kotlin.jvm.internal

/**
 * The base of a bound function reference as lowered code extends it: the stdlib's `FunctionReferenceImpl` takes the same
 * arguments but types its result `Any?`, which a subclass that is also a `(T) -> Unit` cannot extend in source; this keeps
 * only what the subclasses read, the bound [receiver].
 */
@Suppress("UNUSED_PARAMETER")
open class OooOO0O_2(arity: Int, @JvmField protected val receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int)
