/*
 * Returns view model creation extras on demand, resolving the lazy owner only at call time.
 */
package com.jaltaren.am.watchlist

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        // Owners lacking a default factory fall back to the empty extras.
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
