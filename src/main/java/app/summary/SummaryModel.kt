package app.summary

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The summary's data source under the name its lowered coroutines (`RefreshDataContinuation` ...) use. */
typealias SummaryModel = TradingRepository

/** The summary manager under the name its lowered coroutines use. */
typealias SummaryManager = SummaryMgr

// The model's suspend loads as the lowered coroutines call them: with their continuation, answering
// the result or COROUTINE_SUSPENDED (then the continuation is resumed with the result).
@Suppress("UNCHECKED_CAST")
private fun lowered(continuation: Continuation<*>, load: suspend () -> Boolean): Any? =
    load.startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)

fun TradingRepository.getClientFund(continuation: Continuation<*>): Any? = lowered(continuation) { fetchClientFund() }

/** The specs (contract size, currencies ...) of the instruments the account holds. */
fun TradingRepository.getPositionSpecList(continuation: Continuation<*>): Any? =
    lowered(continuation) { fetchInstrumentsByOpenPosition() }

fun TradingRepository.getExchangeRateList(continuation: Continuation<*>): Any? = lowered(continuation) { fetchExchangeRateList() }

fun TradingRepository.getCurrencySpecList(continuation: Continuation<*>): Any? = lowered(continuation) { fetchCurrencyList() }

fun TradingRepository.getOpenPositionList(continuation: Continuation<*>): Any? = lowered(continuation) { fetchOpenPositions() }
