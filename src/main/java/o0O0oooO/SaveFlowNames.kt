package o0O0oooO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// kotlinx.coroutines' flow and operators under their obfuscated names, as the notification page's save
// (app.profile.ui.actionSaveCoroutine) calls them on its flow of results.

typealias OooO0o_2<T> = Flow<T>

/** `combine(flow, flow2, transform)`. */
fun <T1, T2, R> o000oOoO_2(flow: Flow<T1>, flow2: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> = combine(flow, flow2, transform)

/** `upstream.onStart(action)`, on the save's results. */
@Suppress("UNCHECKED_CAST")
fun OooOOoo_2(action: suspend FlowCollector<Boolean>.() -> Unit, upstream: Flow<*>): Flow<Boolean> = (upstream as Flow<Boolean>).onStart(action)

/** `upstream.onCompletion(action)`. */
fun <T> OooOOo_2(upstream: Flow<T>, action: suspend FlowCollector<T>.(Throwable?) -> Unit): Flow<T> = upstream.onCompletion(action)
