package com.jaltaren.am.watchlist.contract

import activities.ActivityFinisher

class HideCategoryKeyboardAction(private val receiver: CategoryListFragment) : () -> Unit {

    override fun invoke() {
        receiver.activity?.let { ActivityFinisher.hideKeyboard(it) }
    }
}
