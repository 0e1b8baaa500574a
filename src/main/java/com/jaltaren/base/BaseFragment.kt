/*
 * Base fragment that shows and hides a shared loading dialog tied to its view lifecycle, and logs
 * an analytics screen-view event on each resume. Every show entry point, instance or static, ends
 * in collectWithViewLifecycle with clamp true, while releaseResources and dismissDialog both call
 * LoadingDialog.dismiss.
 */
package com.jaltaren.base

import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import app.loading.LoadingDialog

abstract class BaseFragment : Fragment() {

    fun releaseResources() {
        LoadingDialog.dismiss()
    }

    /** The loading dialog over this fragment, and its end. */
    fun startLoading() = collectWithViewLifecycle(this)
    fun dismissDialog() = releaseResources()

    companion object {
        /** The loading dialog over [fragment] (the lowered default-arguments call: [defaults] is their mask). */
        @JvmStatic
        fun showProgress(fragment: BaseFragment, @Suppress("UNUSED_PARAMETER") defaults: Int) = collectWithViewLifecycle(fragment)
        @JvmStatic
        fun showLoading(fragment: BaseFragment, defaults: Int) = showProgress(fragment, defaults)
        @JvmStatic
        fun showDialog(fragment: BaseFragment, defaults: Int) = showProgress(fragment, defaults)


        // requireContext and viewLifecycleOwner throw IllegalStateException unless the fragment is
        // attached and its view exists, so call this only between onCreateView and onDestroyView.
        @JvmStatic
        fun collectWithViewLifecycle(
            fragment: BaseFragment,
            clamp: Boolean = true,
        ) {
            LoadingDialog.show(
                fragment.requireContext(),
                fragment.viewLifecycleOwner,
                null,
                clamp,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            // Both parameters get the runtime subclass's simple name, not BaseFragment.
            param(FirebaseAnalytics.Param.SCREEN_NAME, this@BaseFragment::class.java.simpleName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, this@BaseFragment.javaClass.simpleName)
        }
    }
}
