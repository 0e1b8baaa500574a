/*
 * Routes a tapped tradable product to the next picker screen. The product's typeName is stored as
 * the exchange filter first, then the first character of its type picks a radio filter letter and
 * a navigation action. Each branch updates the filter before navigating, so the destination opens
 * with the new filter already in place. Most letters lead to the exchange list, while C, X, P and
 * L have their own destinations.
 */
package com.jaltaren.am.watchlist.contract

import app.watchlist.bean.TradableProductBean
import app.logging2.Logger2
import app.coroutine.WatchlistNavigator
import app.watchlist.WatchlistIdRes
import app.watchlist.contract.updateFilters

class ContractTypeNavigator(private val receiver: AddSymbolFragment) : (TradableProductBean) -> Unit {

    override fun invoke(product: TradableProductBean) {
        // exchangeName is written before the type is checked, so it stays updated even when the
        // type is unknown and no navigation happens.
        receiver.viewModel.updateFilters(exchangeName = product.typeName)

        // first() throws NoSuchElementException on an empty type string. Matching is
        // case-sensitive, so 'f' falls to the else branch, which only logs.
        when (product.type.first()) {
            'F' ->
                receiver.viewModel.updateFilters(radioButtonItem = 'F')
                    .run {
                        // run only orders navigation after updateFilters; its receiver value is
                        // not used.
                        WatchlistNavigator.navigate(
                            receiver,
                            WatchlistIdRes.action_goto_exchange_list,
                            WatchlistIdRes.contract_list
                        )
                    }

            'S' ->
                receiver.viewModel.updateFilters(radioButtonItem = 'S')
                    .run {
                        WatchlistNavigator.navigate(
                            receiver,
                            WatchlistIdRes.action_goto_exchange_list,
                            WatchlistIdRes.contract_list
                        )
                    }

            'O' ->
                receiver.viewModel.updateFilters(radioButtonItem = 'O')
                    .run {
                        WatchlistNavigator.navigate(
                            receiver,
                            WatchlistIdRes.action_goto_exchange_list,
                            WatchlistIdRes.contract_list
                        )
                    }

            'C' ->
                receiver.viewModel.updateFilters(radioButtonItem = 'C')
                    .run {
                        // C is the only letter that opens the CFD product screen instead of the
                        // exchange list.
                        WatchlistNavigator.navigate(
                            receiver,
                            WatchlistIdRes.action_goto_cfd_product,
                            WatchlistIdRes.contract_list
                        )
                    }

            'T', 'V' ->
                receiver.viewModel.updateFilters(radioButtonItem = 'T')
                    .run {
                        // T and V share this branch and both store 'T', so after it the radio
                        // filter no longer tells them apart.
                        WatchlistNavigator.navigate(
                            receiver,
                            WatchlistIdRes.action_goto_exchange_list,
                            WatchlistIdRes.contract_list
                        )
                    }

            'X' ->
                receiver.viewModel.updateFilters(radioButtonItem = 'X')
                    .run {
                        // X and P both go to the series list, each keeping its own letter.
                        WatchlistNavigator.navigate(
                            receiver,
                            WatchlistIdRes.action_goto_series_list,
                            WatchlistIdRes.contract_list
                        )
                    }

            'P' ->
                receiver.viewModel.updateFilters(radioButtonItem = 'P')
                    .run {
                        WatchlistNavigator.navigate(
                            receiver,
                            WatchlistIdRes.action_goto_series_list,
                            WatchlistIdRes.contract_list
                        )
                    }

            'E' ->
                receiver.viewModel.updateFilters(radioButtonItem = 'E')
                    .run {
                        WatchlistNavigator.navigate(
                            receiver,
                            WatchlistIdRes.action_goto_exchange_list,
                            WatchlistIdRes.contract_list
                        )
                    }

            'W' ->
                receiver.viewModel.updateFilters(radioButtonItem = 'W')
                    .run {
                        WatchlistNavigator.navigate(
                            receiver,
                            WatchlistIdRes.action_goto_exchange_list,
                            WatchlistIdRes.contract_list
                        )
                    }

            'L' ->
                receiver.viewModel.updateFilters(
                    radioButtonItem = 'L',
                    exchangeCode = "LME"
                )
                    .run {
                        // L also sets exchangeCode to "LME" in the same updateFilters call and is
                        // the only branch sent to the instrument list.
                        WatchlistNavigator.navigate(
                            receiver,
                            WatchlistIdRes.action_goto_instrument_list,
                            WatchlistIdRes.contract_list
                        )
                    }

            else -> Logger2.error("Unknown product type: ${product.type.first()}")
        }
    }
}
