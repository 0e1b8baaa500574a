/*
 * Supplies a ViewModelStore on demand as a zero-argument function, resolving the lazy owner only
 * when first invoked.
 */
package com.jaltaren.am.summary

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0 as ComposeFunction0
import kotlin.jvm.internal.Lambda

class ViewModelStoreProducer(val viewModelLazy: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), ComposeFunction0<ViewModelStore> {
    /**
     * Each call re-reads the owner's viewModelStore, but the owner itself is created just once.
     */
    override fun invoke(): ViewModelStore = viewModelLazy.value.viewModelStore
}
