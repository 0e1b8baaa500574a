/*
 * Drives a debug view over the shared PMPManager2 instance. It keeps a log of events for the
 * selected contract and a connection state for each cached product key. Two coroutines launched in
 * init feed these snapshot collections, and sendCharacter calls subscribeItem for the current
 * selection.
 */
package app.debug

import androidx.compose.runtime.snapshots.SnapshotStateList as OooOOoo_2
import androidx.compose.runtime.snapshots.SnapshotStateMap as OooOo0_2
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.channel.ConnectionState
import app.model.Status
import app.model2.PmpStock
import app.pmp.PMPManager2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import o0O0oo.OooOOOO_2
import android.content.Context
import app.compose.joins.connections
import app.compose.joins.items
import app.compose.joins.stateUpdates

class PmpViewModel : ViewModel() {

    private val _context = PMPManager2.getInstance()
    val repository get() = _context
    val modMessages = MutableSharedFlow<Unit>()

    val stateMap = OooOo0_2<String, ConnectionState>()
    val logs = OooOOoo_2<String>()
    var selection : PmpStock? = null

    val eventFlow = MutableSharedFlow<Status>()

    init {
        viewModelScope.launch {
           // The filter reads selection again for every event, so changing it takes effect at
           // once. With no selection, the topic is compared against null.
           _context.stateEvents.filter {it.topic == selection?.topicLabel }.catch {
               Log.e("Orbit", "test, topicFlow error", it)
           }.collect{ t ->
                val bld = StringBuilder()
                bld.append("${OooOOOO_2.Oooooo(t.topic, "|", t.topic)} → ")
                // Each log line is the formatted topic and an arrow, followed by every fdMap entry
                // as (key:value).
                t.fdMap.forEach { bld.append("(${it.key}:${it.value}) ") }
                logs.add(bld.toString())
                this@PmpViewModel.viewModelScope.launch(block = emitModMessage(this@PmpViewModel))

            }
        }
        viewModelScope.launch {
            _context.stateUpdates.collect { t ->
                if (stateMap.containsKey(t.id)) stateMap[t.id] = t.state
            }
        }
        // Seeds each cached item's products key with its client connection state, or Closed when
        // no connection is found.
        _context.cache.items.forEach { whoami ->
            val key = whoami.products
            val value = _context.clients.connections.get(key)?.state ?: ConnectionState.Closed
            stateMap[key] = value
        }
    }

    fun sendCharacter()
    {
        val name = selection?.topicLabel
        val line = selection?.exchangeCode
        // Both the topic label and the exchange code must be present; otherwise nothing is sent.
        if (name != null && line != null) {
            _context.subscribeItem(line, name, false)
        }

    }

    /** Start: pick a contract, whose prices go into the log (TradeSelectLambda). */
    fun actionTestMsg(context: Context) = PmpMessageActions(0, this, context).invoke()
    /** Stop: the picked contract's prices are unsubscribed. */
    fun actionStopMsg() { sendCharacter(); selection = null }
    fun actionClearMsg() = logs.clear()
    fun actionReset() { viewModelScope.launch { resetPmpCoroutine(this@PmpViewModel) } }

    /**
     * Makes the same subscribeItem call for any remaining selection when the view model is
     * cleared.
     */
    override fun onCleared() {
        sendCharacter()
    }
}
