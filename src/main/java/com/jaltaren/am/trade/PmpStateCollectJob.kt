package com.jaltaren.am.trade

import amend.ForwardingCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import model.PMPState
import pmp.PMPManager
import util.toPmpId

class PmpStateCollectJob(private val activity: AmendOrderActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PMPManager.instance.stateUpdates.collect(ForwardingCollector(FlowCollector<PMPState> { state ->
            Logger.d("AmendOrder, PMPState: $state")
            val vm = activity.viewModel
            val id = state.id
            // A state for the amended order's instrument means the price topic has to be subscribed again
            if (vm.subscription != null && id.equals(toPmpId(vm.getAmendSpecBean().order.instrument), ignoreCase = true)) {
                vm.subscribePriceTopic()
            }
        }))
    }
}
