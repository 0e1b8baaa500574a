/*
 * No-argument callback that shows WlstOperationDialog in the fragment's child fragment manager
 * under a fixed tag, with a FragmentAction built from the fragment and 3 as its content host.
 */
package com.jaltaren.am.watchlist

import app.debug.WatchlistActionLambda as FragmentAction
import com.jaltaren.am.watchlist.dialog.WlstOperationDialog

/** Opens the watchlist operation dialog, removing any existing instance first. */
class OpenOperationDialogAction(private val fragment: WatchlistFragment) : () -> Unit {
    override fun invoke() {
        val fm = fragment.childFragmentManager
        val content = FragmentAction(fragment, 3)
        val existing = fm.findFragmentByTag("WlstOperationDialog")
        // The removal commits synchronously before the add, so only one dialog ever sits under the
        // tag.
        existing?.let { fm.beginTransaction().remove(it).commitNow() }
        fm.beginTransaction().add(WlstOperationDialog().apply {
            contentHost = content
        }, "WlstOperationDialog").commitNow()
    }
}
