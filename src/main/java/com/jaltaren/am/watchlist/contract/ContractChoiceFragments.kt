/*
 * Shares one list page between option months and spread strategies. On creation the base fragment
 * starts fetch in the activity-scoped CatalogViewModel's scope and renders items in
 * TradeListScreen. Tapping a row lets the subclass write its filter through choose, then moves to
 * the series list from pageId. Subclasses supply only the state list, the fetch call, the row
 * label and the filter they set.
 */
package com.jaltaren.am.watchlist.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.base.createComposeView
import app.contract.TradeListScreen
import app.coroutine.WatchlistNavigator
import app.util.ActivityFinisher
import app.watchlist.WatchlistIdRes
import app.watchlist.bean.OptionMonthBean
import app.watchlist.bean.SpreadStrategyBean
import app.watchlist.contract.CatalogViewModel
import app.watchlist.contract.FetchOptionMonthListAction
import app.watchlist.contract.FetchSpreadStrategyList
import app.watchlist.contract.cancelJob
import app.watchlist.contract.optionMonthList
import app.watchlist.contract.TradeInfoCard
import com.jaltaren.base.BaseFragment
import kotlinx.coroutines.launch

/**
 * A page of choices for the instrument chosen (its code is the view model's `title`): [fetch] loads
 * them into [items]; one chosen is handed to the series page ([choose]), opened from [pageId].
 */
abstract class ContractChoiceFragment<T>(private val pageId: Int) : BaseFragment() {
    /**
     * Activity-scoped, so the instrument title and filters written by earlier pages are visible
     * here, and the choice made here reaches the series page.
     */
    val listViewModel: CatalogViewModel by activityViewModels()

    abstract val items: MutableState<List<T>>
    abstract suspend fun fetch()
    abstract fun name(item: T): String
    abstract fun choose(item: T)

    private fun load() {
        // Stored on the shared view model, where onDestroy's cancelJob works on it. A retry
        // through searchAction overwrites the reference with the newer job.
        listViewModel.job = listViewModel.viewModelScope.launch { fetch() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate rather than onCreateView means that returning to this page from the
        // back stack rebuilds the view without fetching again.
        load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = createComposeView {
        TradeListScreen(
            title = listViewModel.title,
            data = items.value,
            loadState = listViewModel.loadState,
            refreshingAction = { findNavController().popBackStack() },
            searchAction = { load() },
            onClose = { activity?.let { ActivityFinisher.finish(it) } },
            itemComposable = { item, _, _ ->
                TradeInfoCard(name(item), null) {
                    // Must run before navigating, so the series page reads the updated filter.
                    choose(item)
                    // pageId is the page expected to be current, so a second quick tap after
                    // navigating does nothing.
                    WatchlistNavigator.navigate(this, WatchlistIdRes.action_goto_series_list, pageId)
                }
            },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives this fragment, so its job is cancelled here explicitly.
        listViewModel.cancelJob()
    }
}

/** The contract months of an option; a month opens its series. */
class OptionMonthListFragment : ContractChoiceFragment<OptionMonthBean>(WatchlistIdRes.options_month_list) {
    /**
     * Backed by the view model's state, so the list survives the fragment being recreated.
     */
    override val items get() = listViewModel.optionMonthList
    override suspend fun fetch() = FetchOptionMonthListAction(listViewModel).run()
    override fun name(item: OptionMonthBean) = item.monthDisplay
    /**
     * The chosen month is written into the filters as newBrand.
     */
    override fun choose(item: OptionMonthBean) = listViewModel.updateFilters(newBrand = item.month)
}

/** The spread strategies of an instrument; a strategy opens its series. */
class SpreadStrategyListFragment : ContractChoiceFragment<SpreadStrategyBean>(WatchlistIdRes.spread_strategy_list) {
    override val items get() = listViewModel.colors
    override suspend fun fetch() = FetchSpreadStrategyList(listViewModel)()
    override fun name(item: SpreadStrategyBean) = item.strategyDesc
    /**
     * The chosen strategy's id is written into the filters as newLocale.
     */
    override fun choose(item: SpreadStrategyBean) = listViewModel.updateFilters(newLocale = item.strategyId)
}
