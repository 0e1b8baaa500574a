/*
 * Creates a subclass-supplied view binding in onCreateView and clears it in onDestroyView, so
 * binding is non-null only between those two calls.
 */
package com.jaltaren.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import viewbinding.ViewBindingContract

/**
 * The binding is exposed only while the fragment's view exists.
 */
abstract class BaseVBFragment<VB: ViewBindingContract> : BaseFragment() {

    var binding: VB? = null

    /**
     * Subclasses inflate and return their binding here; its root becomes the fragment's view.
     */
    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val layoutBinding = inflateBinding(inflater, container)
        binding = layoutBinding
        return layoutBinding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }
}
