package app.compose.joins

/** `Unit.INSTANCE`, as the decompiled lambdas return it. */
@Suppress("UnusedReceiverParameter")
val Unit.INSTANCE: Unit get() = Unit

/** The composer's key hash of the current group, as lowered layouts read it. */
val androidx.compose.runtime.Composer.compositeKeyHash: Int get() = compoundKeyHash
