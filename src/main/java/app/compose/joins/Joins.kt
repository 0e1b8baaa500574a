package app.compose.joins

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** Members the lowered code calls under other names than the real Compose runtime has; each delegates to the real API. */
val Composer.isSkipping: Boolean get() = skipping

/** `getCurrentLocals()` is the current composition-local map. */
fun Composer.getCurrentLocals(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** `end(false)` closes what the matching `startReplaceableGroup` opened; `end(true)` closes a layout node (`endNode()`). */
@Suppress("DEPRECATION")
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** `scope.block = f` / `scope.updateBlock = f` is `updateScope(f)`. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.block: Function2<*, *, *>
    get() = throw UnsupportedOperationException()
    set(value) = updateScope(value as (Composer, Int) -> Unit)

@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.updateBlock: Function2<*, *, *>
    get() = throw UnsupportedOperationException()
    set(value) = updateScope(value as (Composer, Int) -> Unit)

/** The generic (sans-serif) family. */
val androidx.compose.ui.text.font.FontFamily.Companion.Generic get() = androidx.compose.ui.text.font.FontFamily.SansSerif
