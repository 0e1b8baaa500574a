package app.compose.joins

/** `Unit.INSTANCE`, as the decompiled lambdas return it. */
@Suppress("UnusedReceiverParameter")
val Unit.INSTANCE: Unit get() = Unit
