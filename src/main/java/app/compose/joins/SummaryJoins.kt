package app.compose.joins

/** `Unit.INSTANCE`, as the decompiled lambdas return it. */
@Suppress("UnusedReceiverParameter")
val Unit.INSTANCE: Unit get() = Unit

/** The composer's key hash of the current group, as lowered layouts read it. */
val androidx.compose.runtime.Composer.compositeKeyHash: Int get() = compoundKeyHash

/** `Alignment.CenterVertically`, as lowered rows read it. */
val androidx.compose.ui.Alignment.Companion.centerVertically: androidx.compose.ui.Alignment.Vertical get() = CenterVertically

/** The composition locals of the current group, as lowered layouts read them. */
val androidx.compose.runtime.Composer.currentLocalMap: androidx.compose.runtime.CompositionLocalMap get() = currentCompositionLocalMap

/** `PathNode.Close` as decompiled code reaches the object. */
@Suppress("UnusedReceiverParameter")
val androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE: androidx.compose.ui.graphics.vector.PathNode.Close
    get() = androidx.compose.ui.graphics.vector.PathNode.Close

/** `Arrangement.Start`, as lowered rows read it. */
@Suppress("UnusedReceiverParameter")
val androidx.compose.foundation.layout.Arrangement.start: androidx.compose.foundation.layout.Arrangement.Horizontal
    get() = androidx.compose.foundation.layout.Arrangement.Start
