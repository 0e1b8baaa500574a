/*
 * Returns the wrapped fragment itself as the ViewModelStoreOwner, so view models are scoped to
 * that fragment.
 */
package com.jaltaren.am.order

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 提供 Fragment 本身作為 ViewModelStoreOwner
 */
class FragmentProvider(private val fragment: OrderMainFragment) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return fragment
    }
}
