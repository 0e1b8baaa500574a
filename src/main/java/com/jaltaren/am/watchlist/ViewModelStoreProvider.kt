/*
 * Returns the owner's view model store, reading the lazy owner only at call time.
 */
package com.jaltaren.am.watchlist

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider (
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ownerLazy.value.viewModelStore
}
