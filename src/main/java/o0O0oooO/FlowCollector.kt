package o0O0oooO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// kotlinx.coroutines' flow collector under its obfuscated names, as the login screen calls it.

typealias OooO0oO_2<T> = FlowCollector<T>

/** Collects the values of type [T] this flow emits into [collector] (Flow.collect). */
suspend inline fun <reified T> Flow<*>.OooOO0o(collector: OooO0oO_2<T>) = collect { if (it is T) collector.emit(it) }
