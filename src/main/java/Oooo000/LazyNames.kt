package Oooo000

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.joins.items

/** foundation's `LazyItemScope` and `LazyListScope` under their obfuscated names. */
typealias OooO0OO_2 = LazyItemScope
typealias OooOoOO_2 = LazyListScope

/** Lowered `item(key, contentType) { ... }`: the content as the composable lambda it was lowered to. */
fun LazyListScope.OooO00o(key: Any?, contentType: Any?, content: ComposableLambda) =
    item(key, contentType) { content.invoke(this, currentComposer, 0) }

/** Lowered `items(count, key, contentType) { index -> ... }`. */
fun LazyListScope.OooO0OO(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType, itemContent)
