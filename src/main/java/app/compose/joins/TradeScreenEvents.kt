package app.soltazo

/** The chart panel's events: the trade delegate's own ([app.trade.bean.TradeEvent]). */
typealias ITradeEvent = app.trade.bean.TradeEvent

/** Hands [event] to the panel's event channel (`SwitchContractRoutine`): `send`. */
suspend fun <E> kotlinx.coroutines.channels.SendChannel<E>.dispatch(event: E) = send(event)
