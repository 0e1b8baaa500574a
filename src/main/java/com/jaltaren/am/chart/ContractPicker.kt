/*
 * Shows the chart's contract picker as a dialog fragment for any caller that needs a watchlist
 * contract. show creates the fragment, sets the title and callback on the new instance, and shows
 * it under the tag ContractPicker. On view creation the Compose content loads the watchlists once
 * and remembers the chosen list's index. A list tap fetches that list's items, and an item tap
 * passes this dialog, the list and item indexes, and the item to the callback.
 */
package com.jaltaren.am.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.compose.viewModel
import app.base.createComposeView
import app.chart.compose.ChartPanel
import app.chart.compose.ContractPickerViewModel

/**
 * A contract of the user's watchlists picked in a dialog (written from its caller, the developer screen's PMP page):
 * the chart's picker ([ChartPanel] over [ContractPickerViewModel]); [onContractSelected] gets the dialog, the
 * list and item index, and the contract.
 */
class ContractPicker : DialogFragment() {
    companion object {
        fun show(fragmentManager: FragmentManager, title: String, onContractSelected: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Unit>) =
            ContractPicker().also { it.title = title; it.onContractSelected = onContractSelected }.show(fragmentManager, "ContractPicker")
    }

    private var title = ""
    /**
     * Null until show sets it; a selection with no callback does nothing.
     */
    private var onContractSelected: (kotlin.jvm.functions.Function3<Any?, Any?, Any?, Unit>)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = createComposeView(this) {
        val picker: ContractPickerViewModel = viewModel()
        // Starts at the first list; the list tap below updates it.
        val listIndex = remember { mutableIntStateOf(0) }
        LaunchedEffect(Unit) { picker.initData() }
        val lists = picker.contracts.value
        Box(Modifier.background(MaterialTheme.colorScheme.surface)) {
            // The dialog does not close on a selection: the callback gets the dialog so it can
            // dismiss it itself.
            ChartPanel(
                title, picker.loading.value, lists, picker.watchItems.value, listIndex.intValue to -1, ::dismissAllowingStateLoss,
                { i -> listIndex.intValue = i; lists.getOrNull(i)?.let { FetchWatchItemsAction(picker)(it.listId) } },
                { i -> picker.watchItems.value.getOrNull(i)?.let { onContractSelected?.invoke(this@ContractPicker, listIndex.intValue to i, it) } },
            )
        }
    }
}
