/*
 * Builds the row renderer for the contract list. Each series is drawn as a TradeItemRow whose
 * click runs ContractListSelectBean for that series; the row index is ignored.
 */
package com.jaltaren.am.watchlist.contract

import androidx.compose.runtime.Composable
import app.watchlist.bean.ContractSeriesBean
import app.watchlist.contract.displayName
import app.watchlist.contract.TradeItemRow

fun contractListItemContent(fragment: ContractListFragment): @Composable (ContractSeriesBean, Int, String) -> Unit =
    { model, _, category ->
        TradeItemRow(
            model.tradeCode, model.displayName, model.added, ContractListSelectBean(fragment, model), category
        )
    }
