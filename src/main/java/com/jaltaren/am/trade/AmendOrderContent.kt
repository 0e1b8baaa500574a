package com.jaltaren.am.trade

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import app.compose.joins.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.amend.AmendActionCoroutine
import app.amend.checkAmendParams
import app.amend.getLotSize
import app.amend.RenderOrderAlert
import app.ui.dialog.DottedLoader
import app.ui.view.CharHelper
import kotlinx.coroutines.launch
import trade.order.validation.DecimalScaler
import trade.order.validation.buildQuantityError
import trade.order.validation.isLotValid
import trade.order.validation.validateOrder

class AmendOrderContent(private val activity: AmendOrderActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val state = activity.viewModel.setupDone.observeAsState().value
        if (state != true) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                DottedLoader()
            }
            return
        }

        RenderOrderAlert(
            viewModel = activity.viewModel,
            onAmendClick = {
                val vm = activity.viewModel
                val ok = if (DecimalScaler.needsPrice(vm.orderType) && CharHelper.isPmpSet(vm.pmp)) {
                    if (isLotValid(vm.bidPrice, vm.specBean.getLotSize())) {
                        vm.isAmendAllowed()
                    } else {
                        val msg = buildQuantityError(vm.specBean.getLotSize())
                        vm.viewModelScope.launch { vm.checkAmendParams(msg) }
                        false
                    }
                } else {
                    val vr = validateOrder(
                        vm.specBean,
                        vm.orderType,
                        vm.bidPrice,
                        vm.askPrice,
                        vm.lastPrice,
                        vm.midPrice
                    )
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
                        activity.disabledState.value = false
                        activity.lifecycleScope.launch { AmendActionCoroutine(activity).execute() }
                    } else {
                        activity.disabledState.value = true
                    }
                }
            },
            showAmendConfirm = activity.disabledState.value,
            showAmendLoader = !activity.enabledState.value,
            onDismissClick = { activity.disabledState.value = false },
            onConfirmClick = {
                activity.disabledState.value = false
                activity.lifecycleScope.launch { AmendActionCoroutine(activity).execute() }
            },
            onDismissDialog = { activity.finish() }
        )
    }
}
