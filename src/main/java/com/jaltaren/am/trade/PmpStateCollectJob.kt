/*
 * Collects the PMP manager's state flow for as long as this job runs, and re-subscribes the
 * activity's price topic when a state arrives for the amended order's series.
 */
package com.jaltaren.am.trade

import amend.ForwardingCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.amend.params
import app.logging2.Logger2 as Logger
import app.model.Status as PMPState
import app.pmp.PMPManager
import util.toPmpId

class PmpStateCollectJob(private val activity: AmendOrderActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PMPManager.instance.pmpStateFlow.collect(ForwardingCollector(FlowCollector<PMPState> { state ->
            Logger.d("AmendOrder, PMPState: $state")
            // The view model is read again on each emission, so the current subscription is
            // checked.
            val vm = activity.viewModel
            val id = state.id
            // A state for the amended order's instrument means the price topic has to be subscribed again
            if (vm.subscription != null && id.equals(toPmpId(vm.amendSpecBean.params.seriesCode), ignoreCase = true)) {
                vm.subscribePriceTopic()
            }
        }))
    }
}
