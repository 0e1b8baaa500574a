package OooO0OO

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow

/** The app's dark-theme check ([app.banner.isDarkTheme]) under its obfuscated name. */
fun OooOoOO(): Boolean = app.banner.isDarkTheme()

/** kotlinx.coroutines' `flow.flowOn(context)` under its obfuscated name (the notification page's save). */
object OooO0o_2 {
    fun <T> OooOo0o(flow: kotlinx.coroutines.flow.Flow<T>, context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.flow.Flow<T> =
        flow.flowOn(context)

    /** `channel.receiveAsFlow()` (the amend screen's adapter, on its delegate's events). */
    fun <T> OooOoo(channel: kotlinx.coroutines.channels.ReceiveChannel<T>): kotlinx.coroutines.flow.Flow<T> = channel.receiveAsFlow()
}
