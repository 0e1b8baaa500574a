/*
 * Finishes the futures fragment's activity, setting RESULT_OK first when viewModel2 is dirty; does
 * nothing if no activity is attached.
 */
package com.jaltaren.am.trade

import android.app.Activity

internal class FinishFutAction(val fut: TradeFragmentFut) : () -> Unit {
    override fun invoke() {
        fut.activity?.apply {
            if (fut.viewModel2.isDirty) setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
