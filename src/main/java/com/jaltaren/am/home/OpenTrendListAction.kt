/*
 * Opens TrendListActivity from the bound HomeFragment's context with no extras. The Unit from
 * startActivity is the result.
 */
package com.jaltaren.am.home

import android.content.Intent
import com.jaltaren.am.home.trend.TrendListActivity
import kotlin.jvm.internal.FunctionReferenceImpl

class OpenTrendListAction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = with(receiver as HomeFragment) {
        val context = requireContext()
        context.startActivity(Intent(context, TrendListActivity::class.java))
    }
}
