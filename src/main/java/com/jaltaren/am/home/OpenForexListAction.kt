/*
 * Opens the public forex list with the topics of the rates the home view model already holds, and
 * does nothing while that list is empty.
 */
package com.jaltaren.am.home

import android.content.Intent
import com.jaltaren.am.home.forex.PublicForexActivity
import kotlin.jvm.internal.FunctionReferenceImpl

class OpenForexListAction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = with(receiver as HomeFragment) {
        if (homeViewModel.forexRates.isNotEmpty()) { // 只有在有資料時才打開
            val symbols = homeViewModel.forexRates.map { f -> f.topic }
            // The topics are copied into an ArrayList because putStringArrayListExtra takes that
            // type. Their order follows forexRates, so rates for two pairs give a two-item list.
            val forexList = ArrayList(symbols.toList())
            val context = requireContext()
            val intent = Intent(context, PublicForexActivity::class.java).apply {
                putStringArrayListExtra("forex_list", forexList)
            }
            context.startActivity(intent)
        }
        Unit
    }
}
