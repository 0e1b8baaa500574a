package com.jaltaren.am.trade

import androidx.lifecycle.lifecycleScope
import app.amend.AmendActionCoroutine
import kotlinx.coroutines.launch

/** The amend confirmation's OK: closes it and sends the amended order. */
class AmendOrderAmendAction(private val activity: AmendOrderActivity) : () -> Unit {
    override fun invoke() {
        activity.disabledState.value = false
        activity.lifecycleScope.launch { AmendActionCoroutine(activity).execute() }
    }
}
