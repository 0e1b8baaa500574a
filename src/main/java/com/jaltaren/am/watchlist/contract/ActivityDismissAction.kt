/*
 * Callback that, when invoked, passes the fragment's host activity to ActivityFinisher.finish.
 */
package com.jaltaren.am.watchlist.contract

import app.util.ActivityFinisher

class ActivityDismissAction(
    val fragment: AddSymbolFragment,
) : () -> Unit {
    override fun invoke() {
        ActivityFinisher.finish(fragment.requireActivity())
    }
}
