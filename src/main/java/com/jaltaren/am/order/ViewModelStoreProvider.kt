/*
 * Returns the viewModelStore of the lazily resolved owner, running the Lazy on the first call and
 * reading the store again on every call.
 */
package com.jaltaren.am.order

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 從延遲取得的 owner 提供 ViewModelStore
 */
class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
