/*
 * Fills a lazy list with one row per string, with no keys and a null content type for every row;
 * row content comes from logItemLambda.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyListScope

internal class ForexListItems(private val items: List<String>) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(items.size, null, {
            NullKeyLambda(items[it])
        }, logItemLambda(items))
    }

}
