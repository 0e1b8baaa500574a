/*
 * Finishes the CFD fragment's activity, first setting RESULT_OK when the view model is dirty; does
 * nothing if no activity is attached.
 */
package com.jaltaren.am.trade

import android.app.Activity

internal class FinishCfdAction(val cfd: TradeFragmentCfd) : () -> Unit {
    override fun invoke() {
        cfd.activity?.apply {
            if (cfd.viewModel.isDirty) setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
