/*
 * Passes the exchange list fragment's host activity to ActivityFinisher.finish.
 */
package com.jaltaren.am.watchlist.contract

import app.util.ActivityFinisher
import kotlin.jvm.internal.Lambda

class ExchangeListKeyboardHider(val fragment: ExchangeListFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val activity = fragment.activity
        // fragment.activity is null while the fragment is detached, and in that case nothing
        // happens.
        if (activity != null) {
            ActivityFinisher.finish(activity)
        }
    }
}
