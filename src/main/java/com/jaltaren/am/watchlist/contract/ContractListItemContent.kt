/*
 * Renders one contract of a category as a TradeItemRow with its trade code, display name, added
 * state and the search query, and a tap that runs SelectContractAction.
 */
package com.jaltaren.am.watchlist.contract

import androidx.compose.runtime.Composer
import app.watchlist.bean.CategorySymbolBean
import app.ui.view.firstChar
import symbols.TradeItemRow

/** Row content for one contract of the category list. */
class ContractListItemContent(private val fragment: CategoryListFragment) :
    (CategorySymbolBean, Int, String, Composer, Int) -> Unit {

    override fun invoke(
        bean: CategorySymbolBean,
        index: Int,
        searchQuery: String,
        composer: Composer,
        changed: Int
    ) {
        // Skip recomposition when the bean and the search query are unchanged
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.changed(bean)) 4 else 2) or changed
        } else {
            changed
        }
        // The query's flags are 128 when unchanged and 256 when changed, set by composer.changed
        // only if the caller left that field zero.
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changed(searchQuery)) 256 else 128)
        }
        // Skipping needs 1154 after masking: 2 for the bean, 128 for the query and 1024 from the
        // caller.
        if ((dirty and 0x168b) == 1154 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val productCode = bean.seriesCode.firstChar()
            val onSelected = SelectContractAction(fragment, bean)
            val tradeCode = bean.tradeCode
            val displayName = bean.displayName

            // The flags passed on shift the query's value left by 6, so 128 becomes 8192 and 256
            // becomes 16384, keep it within 0xe000 and add 0x180000.
            TradeItemRow(
                tradeCode,
                displayName,
                bean.added,
                onSelected,
                searchQuery,
                productCode,
                true,
                composer,
                dirty shl 6 and 0xe000 or 0x180000,
                0
            )
        }
    }
}
