/*
 * Exposes the fragment from the wrapped provider as a view model store owner.
 */
package com.jaltaren.am.watchlist

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProvider: FragmentOwnerProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return  ownerProvider()
    }
}
