/*
 * Takes a dialog but does not use it. It subscribes the fragment to pop events and observes the
 * view model's LiveData for the fragment's view lifecycle.
 */
package com.jaltaren.am.order

import androidx.fragment.app.DialogFragment
import callback.FragmentCallback

class MainDialogObserver(
    private val fragment: OrderMainFragment
) : (DialogFragment) -> Unit {
    override fun invoke(value: DialogFragment) {
        fragment.subscribePopEvent()
        // viewLifecycleOwner throws when the fragment has no view, so this must only run while the
        // view exists.
        fragment.viewModel.toLiveData().observe(
            fragment.viewLifecycleOwner,
            LiveDataObserverAdapter(FragmentCallback(fragment, 2))
        )
    }
}
