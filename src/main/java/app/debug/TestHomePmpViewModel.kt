/*
 * Mirrors a shared forex streaming session into Compose state and fetches forex rates once.
 * Construction starts three viewModelScope coroutines: one turns incoming messages into log lines,
 * one copies connection state into connectionState, and one loads rates while toggling isLoading.
 * Each appended log line is followed by a Unit on messageFlow.
 */
package app.debug

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.channel.ConnectionState
import app.home.api.getHomePublicForex
import app.model2.isSuccess
import app.home.api.HomeRepo
import app.home.bean.ForexBean
import app.logging2.Logger2
import app.model2.Outcome
import app.topic.TopicFields
import app.util.ClipboardHelper
import com.jaltaren.am.home.forex.PublicPmpClient
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class TestHomePmpViewModel : BaseViewModel() {
    var isBusy = false
    val isLoading = mutableStateOf(false)
    val connectionState = mutableStateOf(ConnectionState.Closed)
    val logs = SnapshotStateList<String>()
    var currentForex: ForexBean? = null
    var forexRates: List<ForexBean> = emptyList()
    val repository = HomeRepo()

    /**
     * Its messages and state flows feed the collectors started in init.
     */
    val forexSession = PublicPmpClient.getInstance()

    // Emits once for every log entry that gets appended
    val messageFlow = MutableSharedFlow<Unit>()

    init {
        this.viewModelScope.launch {
            // ForexLogCollector is wrapped in PmpFilterCollector, which receives each message
            // first.
            forexSession.messages.collect(PmpFilterCollector(ForexLogCollector(this@TestHomePmpViewModel), this@TestHomePmpViewModel))
        }
        this.viewModelScope.launch {
            forexSession.state.collect(ConnectionStateCollector(this@TestHomePmpViewModel))
        }
        viewModelScope.launch {
            isLoading.value = true
            val requestCoroutine = repository.take { repository.getHomePublicForex() }
            // A successful response with null data is still a failure, so forexRates keeps its
            // previous value, initially empty.
            val outcome = if (requestCoroutine.isSuccess()) {
                val data = requestCoroutine.data
                if (data != null) Outcome.Success(data)
                else Outcome.Failure("Response data is null")
            } else Outcome.Failure(requestCoroutine.errorMessage(), requestCoroutine.error)
            if (outcome is Outcome.Success) forexRates = outcome.value
            if (outcome is Outcome.Failure) {
                val msg = "fetchPublicForex fail: ${outcome.msg}"
                Logger2.log(msg)
                ClipboardHelper.copy(msg)
            }
            isLoading.value = false

        }
    }

    fun actionReset() {
        // The 500 ms reset delay runs here rather than blocking the caller, and is cancelled with
        // the view model.
        viewModelScope.launch { ActionResetCoroutine(this@TestHomePmpViewModel) }
    }

    fun actionClearMsg() = logs.clear()

    class ForexLogCollector(private val viewModel: TestHomePmpViewModel) : FlowCollector<TopicFields> {
        override suspend fun emit(value: TopicFields) {
            val topicFields = value
            val topic = value.topic
            // Topic "a|b|EURUSD" gives "EURUSD"; a topic without "|" is used whole.
            val displayName = topic.substringAfterLast("|")
            val logMsg = buildString {
                append("$displayName → ")
                topicFields.fdMap.forEach { (k, v) ->
                    append("($k:$v) ")
                }
            }
            viewModel.logs.add(logMsg)
            // Launched separately because, with no replay or buffer, emit waits for every current
            // subscriber, and the signal is dropped if none is collecting.
            viewModel.viewModelScope.launch {
                viewModel.messageFlow.emit(Unit)
            }
        }
    }

    class ConnectionStateCollector(private val viewModel: TestHomePmpViewModel) :
        FlowCollector<ConnectionState> {
        override suspend fun emit(value: ConnectionState) {
            viewModel.connectionState.value = value
        }
    }
}
