/*
 * Builds a PositionActivity intent from the bound HomeFragment's context and hands it to
 * UpdateDialogs.openOrLogin instead of starting it directly.
 */
package com.jaltaren.am.home

import android.content.Intent
import com.jaltaren.am.summary.PositionActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import app.update.UpdateDialogs

class OpenPositionAction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = with(receiver as HomeFragment) {
        val context = requireContext()
        val intent = Intent(context, PositionActivity::class.java)
        UpdateDialogs.openOrLogin(context, intent)
        // Unit is returned whatever openOrLogin returns.
        Unit
    }
}
