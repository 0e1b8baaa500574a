/*
 * Suspend lambda that refreshes summary data for a FlowCollector<Boolean> and emits one Boolean
 * telling whether the refresh succeeded. label records the step reached: each branch sets the next
 * label and then calls a manager.model fetch or an emit. If that call suspends, the branch returns
 * COROUTINE_SUSPENDED; if it finishes at once, the branch re-enters invokeSuspend with the value.
 * After getClientFund succeeds, the flow either runs four fetches in order and recomputes the net
 * UPL, or emits true straight away. Both routes end in the step that restores manager.active and
 * schedules a message.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.summary

import app.calc.calculateSettlement
import app.ui.view.CharHelper
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

/**
 * Continuation for refreshing the summary data.
 */
internal class RefreshDataContinuation(
    val manager: SummaryManager,
    val forceRefresh: Boolean,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<FlowCollector<Boolean>, Continuation<Unit>, Any?> {
    
    /**
     * Set by create from the value passed to invoke; it must be assigned before invokeSuspend
     * runs.
     */
    lateinit var collector: FlowCollector<Boolean>
    var label = 0
    /**
     * These flags keep the results of the first three fetches across suspensions: ratesOk holds
     * getPositionSpecList's result, accountOk holds getExchangeRateList's, and fundsOk holds
     * getCurrencySpecList's.
     */
    var ratesOk = false
    var accountOk = false
    var fundsOk = false
    
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = RefreshDataContinuation(manager, forceRefresh, completion)
        continuation.collector = value as FlowCollector<Boolean>
        return continuation
    }
    
    override fun invoke(p1: FlowCollector<Boolean>, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as RefreshDataContinuation).invokeSuspend(Result.success(Unit))
    }
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                // When the feature is off, nothing is fetched: false is emitted and the coroutine
                // ends at label 1 without touching manager.active.
                if (!SummaryManager.isEnabled()) {
                    label = 1
                    val r = suspend { collector.emit(false) }.startCoroutineUninterceptedOrReturn(this)
                    if (r === coroutineSuspended) {
                        coroutineSuspended
                    } else {
                        Unit
                    }
                } else {
                    label = 2
                    val r = manager.model.getClientFund(this)
                    if (r === coroutineSuspended) {
                        coroutineSuspended
                    } else {
                        invokeSuspend(Result.success(r))
                    }
                }
            }
            1 -> Unit
            2 -> {
                // getOrThrow rethrows a failed getClientFund, ending the coroutine before any emit
                // or the label 8/9 reset.
                val fetchClientResp = result.getOrThrow() as Boolean
                if (fetchClientResp) {
                    // Clears active only if it is currently true; the label 8/9 step sets it back,
                    // so between these points active reads false.
                    manager.active.compareAndSet(true, false)
                    
                    // A full reload runs when it is forced or when no positions are cached yet;
                    // otherwise true is emitted at once.
                    if (forceRefresh || manager.positions.isEmpty()) {
                        label = 4
                        manager.model.getPositionSpecList(this)
                            .let { r ->
                                if (r === coroutineSuspended) {
                                    coroutineSuspended
                                } else {
                                    invokeSuspend(Result.success(r))
                                }
                            }
                    } else {
                        label = 9
                        val r = suspend { collector.emit(true) }.startCoroutineUninterceptedOrReturn(this)
                        if (r === coroutineSuspended) {
                            coroutineSuspended
                        } else {
                            invokeSuspend(Result.success(Unit))
                        }
                    }
                } else {
                    // getClientFund reported failure, so false is emitted and the coroutine stops
                    // at label 3, leaving manager.active as it was.
                    label = 3
                    val r = suspend { collector.emit(false) }.startCoroutineUninterceptedOrReturn(this)
                    if (r === coroutineSuspended) {
                        coroutineSuspended
                    } else {
                        Unit
                    }
                }
            }
            3 -> Unit
            4 -> {
                ratesOk = result.getOrThrow() as Boolean
                label = 5
                manager.model.getExchangeRateList(this)
                    .let { r ->
                        if (r === coroutineSuspended) {
                            coroutineSuspended
                        } else {
                            invokeSuspend(Result.success(r))
                        }
                    }
            }
            5 -> {
                accountOk = result.getOrThrow() as Boolean
                if (accountOk) {
                    // Totals are formatted only when getExchangeRateList reported success; the
                    // chain continues either way.
                    manager.formatTotals()
                }
                label = 6
                manager.model.getCurrencySpecList(this)
                    .let { r ->
                        if (r === coroutineSuspended) {
                            coroutineSuspended
                        } else {
                            invokeSuspend(Result.success(r))
                        }
                    }
            }
            6 -> {
                fundsOk = result.getOrThrow() as Boolean
                label = 7
                manager.model.getOpenPositionList(this)
                    .let { r ->
                        if (r === coroutineSuspended) {
                            coroutineSuspended
                        } else {
                            invokeSuspend(Result.success(r))
                        }
                    }
            }
            7 -> {
                var success = result.getOrThrow() as Boolean
                if (success) {
                    // Reset before summing so that repeated refreshes do not add onto the previous
                    // total.
                    manager._totalNetOffUPL = BigDecimal.ZERO
                    val summary = manager.model.positionSummary
                    // A null summary gives an empty list, leaving the total at zero.
                    val positions = summary?.item2 ?: emptyList()
                    
                    for (position in positions) {
                        // Positions whose instrumentCode has no entry in instrumentsById are
                        // skipped and add nothing.
                        val instrument = manager.model.instrumentsById[position.instrumentCode]
                        if (instrument != null) {
                            val rates = manager.model.exchangeRates
                            val pl = calculateSettlement(
                                position.averageSell,
                                position.averageBuy,
                                position.closedQty,
                                CharHelper.instrumentType(position.instrumentCode),
                                instrument,
                                rates
                            )
                            
                            // Each settlement amount is converted into USD before it is added, so
                            // the running total is in one currency.
                            val convertedPl = manager.model.convertAmount(pl, instrument, "USD")
                            manager._totalNetOffUPL = manager._totalNetOffUPL.add(convertedPl)
                        }
                    }
                    
                    // Example: converted amounts 10 and -4 give a total of 6; with a ratio of 1.5,
                    // convertedNetUpl becomes 9.
                    manager.convertedNetUpl = manager._totalNetOffUPL.multiply(manager.ratio)
                    manager.recalculateTotals()
                }
                
                // Emits true only if all four fetches succeeded. For example, if
                // getCurrencySpecList returned false, false is emitted even though the positions
                // were summed.
                success = ratesOk && accountOk && fundsOk && success
                label = 8
                val r = suspend { collector.emit(success) }.startCoroutineUninterceptedOrReturn(this)
                if (r === coroutineSuspended) {
                    coroutineSuspended
                } else {
                    invokeSuspend(Result.success(Unit))
                }
            }
            8, 9 -> {
                // Reached after either emit on the success path; sets active back to true only if
                // it is still false, then passes 3 and 500L to scheduleMessage.
                manager.active.compareAndSet(false, true)
                manager.scheduleMessage(3, 500L)
                Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
