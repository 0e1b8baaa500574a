/*
 * Builds the exchange list renderer. Each exchange becomes a TradeInfoCard with its code and name,
 * and a tap selects it through ExchangeListSelectExchange; index and category are ignored.
 */
package com.jaltaren.am.watchlist.contract

import androidx.compose.runtime.Composable
import app.watchlist.bean.ContractExchangeBean
import app.watchlist.contract.TradeInfoCard

fun exchangeListItemContent(fragment: ExchangeListFragment): @Composable (ContractExchangeBean, Int, String) -> Unit =
    { model, _, _ ->
        TradeInfoCard(model.code, model.name, onClick = ExchangeListSelectExchange(fragment, model))
    }
