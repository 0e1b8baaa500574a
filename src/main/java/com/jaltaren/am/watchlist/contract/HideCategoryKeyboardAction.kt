/*
 * Hides the soft keyboard through the fragment's activity, doing nothing when activity is null.
 */
package com.jaltaren.am.watchlist.contract

import app.util.ActivityFinisher

class HideCategoryKeyboardAction(private val receiver: CategoryListFragment) : () -> Unit {

    override fun invoke() {
        receiver.activity?.let { ActivityFinisher.hideKeyboard(it) }
    }
}
