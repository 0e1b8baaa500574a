/*
 * Opens AboutUsActivity as a no-argument callback, taking the ProfileFragment from the bound
 * receiver.
 */
package com.jaltaren.am.profile

import android.content.Intent
import app.compose.joins.FunctionRef as FunctionReferenceImpl

class AboutUsLauncher(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        val fragment = receiver as ProfileFragment
        // requireContext throws if the fragment is detached, so this must only be invoked while
        // the fragment is attached.
        val context = fragment.requireContext()
        val cls = AboutUsActivity::class.java
        fragment.startActivity(Intent(context, cls))
    }
}
