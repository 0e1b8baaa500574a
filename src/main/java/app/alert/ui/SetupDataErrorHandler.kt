package app.alert.ui

import kotlinx.coroutines.CoroutineScope
import app.logging2.Logger2

/**
 * Logs any Throwable passed to this suspend handler under one fixed message.
 */
internal val TickerExTargetErrorHandler: suspend CoroutineScope.(Throwable) -> Unit = {
    Logger2.error("PriceAlert setupData error", it)
}
