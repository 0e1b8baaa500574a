/*
 * Adapts foundation's lazy-list API to calls that carry content as a ComposableLambda. OooO00o
 * registers one item whose content invokes the lambda with the item scope, the current composer
 * and changed bits 0. OooO0OO hands the count, key, content-type function and lambda to
 * app.compose.joins.items. OooO0O0_2 forwards every LazyColumn argument, composer and bit mask to
 * LazyDslKt.
 */
package Oooo000

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.joins.items

/** foundation's `LazyItemScope` and `LazyListScope` under their obfuscated names. */
typealias OooO0OO_2 = LazyItemScope
/**
 * The same type as the receiver of both extensions below, so they can only be called inside a
 * lazy-list content block.
 */
typealias OooOoOO_2 = LazyListScope

/** Lowered `item(key, contentType) { ... }`: the content as the composable lambda it was lowered to. */
fun LazyListScope.OooO00o(key: Any?, contentType: Any?, content: ComposableLambda) =
    item(key, contentType) { content.invoke(this, currentComposer, 0) }

/** Lowered `items(count, key, contentType) { index -> ... }`. */
fun LazyListScope.OooO0OO(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType, itemContent)

/** Lowered `LazyColumn(...)` under its obfuscated facade ([app.compose.joins.LazyDslKt.LazyColumn]). */
object OooO0O0_2 {
    // Type arguments are erased, so the cast checks only that content is a function; content built
    // for another receiver fails when LazyColumn runs it.
    @Suppress("UNCHECKED_CAST")
    fun OooO00o(
        modifier: androidx.compose.ui.Modifier?, state: androidx.compose.foundation.lazy.LazyListState?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?, horizontalAlignment: androidx.compose.ui.Alignment.Horizontal?,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, userScrollEnabled: Boolean, content: Function1<*, *>,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = app.compose.joins.LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
        flingBehavior, userScrollEnabled, content as (LazyListScope) -> Unit, composer, changed, default)
}
