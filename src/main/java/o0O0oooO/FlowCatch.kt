package o0O0oooO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

// kotlinx.coroutines' `catch` operator under its obfuscated name, as the price-alert page calls it.

/** [upstream], with [action] run on its failure (Flow.catch). */
@Suppress("FunctionName")
fun <T> OooOo00_2(upstream: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> = upstream.catch(action)
