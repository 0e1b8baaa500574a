package Oooo000

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda

/** Compose's `LazyListScope` and `LazyItemScope` under their obfuscated names. */
typealias OooOoOO_2 = LazyListScope
typealias OooO0OO_2 = LazyItemScope

/** `items(count, key, contentType, itemContent)` with the lowered item content `(LazyItemScope, Int, Composer, Int)`. */
fun LazyListScope.OooO0OO(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType) { index -> itemContent.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }
