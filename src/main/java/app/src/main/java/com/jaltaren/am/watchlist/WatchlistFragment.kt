/*
 * Hosts the watchlist screen as a Compose view fed from WatchlistViewModel state. It sends the
 * view's callbacks back to the view model or to an edit activity. A multi-select flag decides
 * whether item clicks toggle the selection. On resume it chooses between loading lists, loading
 * items or resubscribing. Once the view exists, it starts a coroutine that reruns each time the
 * view reaches STARTED.
 */
package com.jaltaren.am.watchlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jaltaren.base.BaseFragment
import app.base.createComposeView
import fragmentargs.ArgumentDelegate as StateProperty
import kotlinx.coroutines.launch
import app.logging2.Logger2
import app.watchlist.WatchlistViewModel
import watchlistui.ComposeErrorHelper

class WatchlistFragment : BaseFragment() {

    val viewModel: WatchlistViewModel by viewModels()

    // Landscape mode flag, backed by the "_landscape" entry
    var mLandscapeMode by StateProperty("_landscape", false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        // State holders are read through .value while composing. The callbacks after columns are
        // positional, so their order must match the content's parameter list.
        ComposeErrorHelper.WatchlistContent(landscapeMode = mLandscapeMode,
            uiState = viewModel.uiState.value,
            selectedItems = viewModel.selectedIds,

            listDataMap = viewModel.watchlistIndex.value,

            watchItems = viewModel.watchItems2,
            columns = viewModel.columnList.value,
            ::onWatchlistOperations,
            {
                viewModel.clearRefreshingState()
            },
            {
                viewModel.onPressProgressBar()
            }, ::switchWatchlist,
            ::onAddContract,
            ::onWatchlistItemClick)
    }

    fun onWatchlistOperations() {
        openEditWatchlist()
    }

    fun switchWatchlist(index: Int) {
        viewModel.switchWatchlist(index)
    }

    fun onAddContract() {
        //exit multi-select mode
        mLandscapeMode = false
        viewModel.onWatchlistOperation(WatchlistOperation.Add)
    }

    fun fetchWatchItems(force: Boolean) {
        val watchlistId = viewModel.getCurrentListId()
        if (watchlistId == null) {
            Logger2.warn("fetchWatchItems fail, current listId null")
            return
        }
        viewModel.fetchWatchItems(watchlistId, force)
    }

    fun fetchWatchlist(force: Boolean) {
        viewModel.refresh(force)
    }

    override fun onResume() {
        super.onResume()
        //如果没有收藏列表数据，则首次进入的用户请求缓存
        if (viewModel.stateUpdates.isEmpty() == true) {
            fetchWatchlist(false)
        } else if (viewModel.watchItems2.isEmpty()) {
            fetchWatchItems(false)
        } else {
            //重新订阅一下吧
            val watchlistId = viewModel.getCurrentListId()
            if (watchlistId != null) {
                viewModel.subscribeItems()
            }
        }
    }

    fun openEditWatchlist() {
        // This is a no-op without a current list. Otherwise the list's id and name go to
        // WatchlistEditActivity as the wlst_id and wlst_name extras.
        val currentList = viewModel.getCurrentWatchlist()
        if (currentList != null) {
            val context = this.requireContext()
            val intent = Intent(context, WatchlistEditActivity::class.java)
            intent.putExtra("wlst_id", currentList.listId)
            intent.putExtra("wlst_name", currentList.listName)
            context.startActivity(intent);
        }
    }

    /**
     * On an editable list with nothing selected, clicking index 3 turns the flag on and selects 3.
     * Clicking 3 again empties the selection, so the flag drops back to false. A non-editable list
     * outside multi-select ignores the click.
     */
    fun onWatchlistItemClick(index: Int) {
        val watchList = viewModel.getCurrentWatchlist()
        if (watchList == null) {
            return
        }
        //in multi-select mode
        if (mLandscapeMode) {
            viewModel.toggleSelection(index)
            if (viewModel.selectedIds.isEmpty()) {
                mLandscapeMode = false
            }
            return
        }
        //Enter multi-select mode, remember the item
        if (watchList.isEditable) {
            mLandscapeMode = true
            viewModel.toggleSelection(index)
            return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // The block starts each time the view reaches STARTED and is cancelled when the view
            // falls below it. Launching in the view lifecycle's scope ties this loop to the view
            // rather than the fragment.
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                LifecycleStartedCoroutine(this@WatchlistFragment)
            )
        }
    }

    companion object
}
