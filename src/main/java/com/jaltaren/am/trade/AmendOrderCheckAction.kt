/*
 * Validates an amend request, then either sends it or opens the confirmation. Orders that need a
 * price and have a set pmp are checked only against the lot size. Other orders go through
 * validateOrder with the bid, ask, last and mid prices. A failure reports through checkAmendParams
 * and stops, while a pass still needs isAmendAllowed. Finally, enabledState decides between
 * amending at once and raising disabledState to show the confirmation.
 */
package com.jaltaren.am.trade

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.amend.AmendActionCoroutine
import app.amend.checkAmendParams
import app.amend.getLotSize
import app.ui.view.CharHelper
import kotlinx.coroutines.launch
import trade.order.validation.DecimalScaler
import trade.order.validation.buildQuantityError
import trade.order.validation.isLotValid
import trade.order.validation.validateOrder

/** The amend screen's Amend button: checks the lot and tick, then amends or asks first (the "confirm amend" setting). */
class AmendOrderCheckAction(private val activity: AmendOrderActivity) : () -> Unit {
    override fun invoke() {
        val vm = activity.viewModel
        val ok = if (DecimalScaler.needsPrice(vm.orderType) && CharHelper.isPmpSet(vm.pmp)) {
            if (isLotValid(vm.bidPrice, vm.specBean.getLotSize())) {
                vm.isAmendAllowed()
            } else {
                val msg = buildQuantityError(vm.specBean.getLotSize())
                // The report is launched, not awaited, so invoke returns false at once and the
                // error appears asynchronously.
                vm.viewModelScope.launch { vm.checkAmendParams(msg) }
                false
            }
        } else {
            val vr = validateOrder(vm.specBean, vm.orderType, vm.bidPrice, vm.askPrice, vm.lastPrice, vm.midPrice)
            if (vr.valid) vm.isAmendAllowed()
            else {
                vm.viewModelScope.launch { vm.checkAmendParams(vr) }
                false
            }
        }
        if (ok) {
            // With the enabled flag set, show the confirmation first; otherwise amend right away
            val isEnabledState = activity.enabledState.value
            if (!isEnabledState) {
                // Keeps the confirmation hidden while the amend coroutine runs.
                activity.disabledState.value = false
                activity.lifecycleScope.launch { AmendActionCoroutine(activity).execute() }
            } else {
                activity.disabledState.value = true
            }
        }
    }
}
