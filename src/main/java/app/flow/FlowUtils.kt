package app.flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow

/** Flows over the app's channels, as the home tab collects them. */
object FlowUtils {
    fun <T> asFlow(channel: Channel<T>): Flow<T> = channel.receiveAsFlow()

    /** The entity's country codes as they change. */
    fun countryFlow(codes: Flow<String>): Flow<String> = codes.distinctUntilChanged()
}

/** A flow as a flow (the compiled callers' `asFlow()` on a shared flow). */
fun <T> Flow<T>.asFlow(): Flow<T> = this
