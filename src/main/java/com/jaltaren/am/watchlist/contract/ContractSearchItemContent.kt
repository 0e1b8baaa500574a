/*
 * Builds the search result renderer. Each instrument becomes a TradeInfoCard whose title has its
 * exchange code in brackets when one exists: exchange code X and name Y give "[X] Y", and a null
 * exchange code gives only the name.
 */
package com.jaltaren.am.watchlist.contract

import androidx.compose.runtime.Composable
import app.watchlist.bean.ContractInstrumentBean
import app.watchlist.contract.TradeInfoCard

fun contractSearchItemContent(fragment: ContractSearchFragment): @Composable (ContractInstrumentBean, Int, String) -> Unit =
    { model, _, category ->
        TradeInfoCard(
            model.tradeCode, model.exchangeCode.takeIf { it != null }?.let { "[$it] ${model.name}" } ?: model.name, category, ContractSearchItemClick(fragment, model)
        )
    }
