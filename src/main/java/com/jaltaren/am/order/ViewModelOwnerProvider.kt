/*
 * Hands each call on to the given FragmentProvider, so the owner returned is always that
 * provider's fragment.
 */
package com.jaltaren.am.order

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 從 FragmentProvider 取得 ViewModelStoreOwner
 */
class ViewModelOwnerProvider(private val ownerProducer: FragmentProvider) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
