/*
 * Cancels one working order through the order repository and tells the user the result. The run
 * method builds a result flow from a cancel request for the order's id and collects it as
 * outcomes. On success it shows a submitted message and selects the order again in the view model.
 * On failure it logs the returned message and shows it. The fragment's resources are released when
 * the flow ends, whether it ends normally or with an error.
 */
package app.order.ui

import app.amend.TradeParamFields
import app.logging2.Logger2
import app.model2.Outcome
import app.model2.ResultBean
import app.order.api.CancelOrderCoroutine
import app.order.bean.OrderWorkingBean
import app.util.ClipboardHelper.showMessage
import app.coroutine.StringResourceUtil.getString
import com.jaltaren.am.order.WorkingOrderFragment
import com.jaltaren.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CancelOrderAction(private val fragment: WorkingOrderFragment, private val bean: OrderWorkingBean) {
    suspend fun run() {
        val vm = fragment.viewModel
        val resultFlow: Flow<ResultBean<*>> = vm.orderRepository.asFlow(
            CancelOrderCoroutine(bean.orderId,vm.orderRepository)
        )
        // flowOn moves only the upstream cancel work onto the IO dispatcher, so collection stays
        // on the caller's dispatcher. onCompletion comes before catch and releases resources only
        // when there is no error. catch handles the error case, so resources are released once
        // either way and the exception does not reach the caller of run.
        ResultMappingFlow(resultFlow)
            .flowOn(Dispatchers.IO)
            .onStart {BaseFragment.collectWithViewLifecycle(fragment)}
            .onCompletion { if (it == null) fragment.releaseResources() }
            .catch {fragment.releaseResources()}
            .collect { outcome ->
                if (outcome is Outcome.Success<*>) {
                    val msg = getString(TradeParamFields.td_submitted)
                    showMessage(msg)
                    fragment.viewModel.selectOrder(bean.orderId, bean.orderType)
                }
                // These are two separate checks, so an outcome that is neither a Success nor a
                // Failure is ignored.
                if (outcome is Outcome.Failure) {
                    val msg = outcome.msg
                    Logger2.log("cancel order failure: " + msg)
                    showMessage(msg)
                }
            }
    }
}
