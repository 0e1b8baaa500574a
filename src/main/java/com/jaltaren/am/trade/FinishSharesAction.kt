/*
 * Finishes the shares fragment's activity, setting RESULT_OK first only when viewModel3 is dirty;
 * nothing happens if the fragment has no activity.
 */
package com.jaltaren.am.trade

import android.app.Activity

internal class FinishSharesAction(val shares: TradeFragmentShares) : () -> Unit {
    override fun invoke() {
        shares.activity?.apply {
            if (shares.viewModel3.isDirty) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }
}
