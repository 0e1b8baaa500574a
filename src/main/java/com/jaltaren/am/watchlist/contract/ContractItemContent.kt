/*
 * Renders one CFD product type as a TradeInfoCard labelled with the bean's desc, whose tap runs
 * CfdTypeSelectionAction for that bean.
 */
package com.jaltaren.am.watchlist.contract

import androidx.compose.runtime.Composer
import app.watchlist.bean.CFDProductTypeBean
import symbols.TradeInfoCard

class ContractItemContent(private val fragment: CFDTypeListFragment) :
    (CFDProductTypeBean, Int, String, Composer, Int) -> Unit {

    override fun invoke(
        productTypeBean: CFDProductTypeBean,
        index: Int,
        searchQuery: String,
        composer: Composer,
        changed: Int
    ) {
        // Skip recomposition when the bean is unchanged
        val dirty = if ((changed and 0xe) == 0) {
            // When the caller leaves these flags at zero, composer.changed fills them in: 4 if the
            // bean differs from last time, 2 if not.
            changed or (if (composer.changed(productTypeBean)) 4 else 2)
        } else {
            changed
        }
        // Skips only when the masked flags equal 1026, which is 2 for an unchanged bean plus 1024
        // from the caller, and the composer allows skipping.
        if ((dirty and 0x140b) == 1026 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val productTypeName = productTypeBean.desc
            val onSelected: CfdTypeSelectionAction = CfdTypeSelectionAction(fragment, productTypeBean)

            TradeInfoCard(productTypeName, null, null, onSelected, composer, 0, 6)
        }
    }
}
