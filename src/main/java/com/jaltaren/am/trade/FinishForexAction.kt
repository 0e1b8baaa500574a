/*
 * Finishes the forex fragment's activity, first setting RESULT_OK when the view model is dirty;
 * does nothing if no activity is attached.
 */
package com.jaltaren.am.trade

import android.app.Activity

internal class FinishForexAction(val forex: TradeFragmentForex) : () -> Unit {
    override fun invoke() {
        forex.activity?.apply {
            if (forex.viewModel.isDirty) setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
