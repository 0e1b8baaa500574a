/*
 * Decides whether a chart is available by running two remote checks at the same time and emitting
 * one combined Result through a flow. The checks look up the instrument code and send a chart
 * subscription for the series code. Both go through the one MarketRepository held by the shared
 * instance. Each check turns an unsuccessful response into its error message, and a successful
 * response whose data is not true into the non-support message. validate emits a single value and
 * then closes the flow.
 */
package app.instrument

import app.logging2.Logger2
import app.model2.Result
import app.coroutine.StringResourceUtil as StringRes
import app.watchlist.WatchlistStringRes
import app.watchlist.api.ChartInstrumentCodeCoroutine
import app.watchlist.api.MarketRepository
import app.watchlist.api.SendChartSubscriptionCoroutine
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ChartValidator {
    // ----- property
    private val chartService: MarketRepository = MarketRepository()
    // ----- instance
    // Suppresses default constructor, making the constructor private.
    private constructor()

    companion object InstanceHolder {
        // locate(), service() and instance all return the same lazily created object.
        fun locate(): ChartValidator = instance
        fun service(): ChartValidator = instance

        val instance: ChartValidator
            get() {
                var ret = sharedInstance
                if (ret == null) {
                    synchronized(this) {
                        ret = sharedInstance
                        if (ret == null) {
                            ret = ChartValidator()
                            sharedInstance = ret
                        }
                    }
                }
                return ret!!
            }

        @Volatile
        private var sharedInstance: ChartValidator? = null
    }

    // ----- coroutine
    private suspend fun getChartInstrumentCode(instrumentCode: String): Result {
        val response = chartService.take(ChartInstrumentCodeCoroutine(chartService, instrumentCode))
        return if (!response.isSuccess) {
            Result.Failure(response.errorMessage())
        } else {
            // Comparing with true makes both false and null data count as unsupported.
            if (response.data == true) {
                Result.Success
            } else {
                Result.Failure(StringRes.getString(WatchlistStringRes.wt_nonsupport_chart))
            }
        }
    }

    private suspend fun sendChartSubscription(seriesCode: String): Result {
        val response = chartService.take(SendChartSubscriptionCoroutine(chartService, seriesCode))
        return if (!response.isSuccess) {
            Result.Failure(response.errorMessage())
        } else {
            if (response.data == true) {
                Result.Success
            } else {
                Result.Failure(StringRes.getString(WatchlistStringRes.wt_nonsupport_chart))
            }
        }
    }

    @ExperimentalCoroutinesApi
    fun validate(seriesCode: String, instrumentCode: String): Flow<Result> = callbackFlow {
        try {
            // Both requests are started before either is awaited, so they run at the same time in
            // the flow's scope.
            val async1 = async { getChartInstrumentCode(instrumentCode) }
            val async2 = async { sendChartSubscription(seriesCode) }

            // Wait for results of both requests.
            val chartInstrumentResult = async1.await()
            val chartSubscriptionResult = async2.await()

            // If both checks fail, the instrument check's failure is sent. The subscription result
            // is sent only when the instrument check succeeded and the subscription failed.
            if (chartInstrumentResult is Result.Success && chartSubscriptionResult is Result.Success) trySend(
                Result.Success)
            else if (chartInstrumentResult is Result.Failure) trySend(chartInstrumentResult)
            else trySend(chartSubscriptionResult)
        } catch (e: Exception) {
            // An exception from either request lands here. A null e.message is turned into the
            // text "null" by toString.
            Logger2.error("checkChartValid error", e)
            trySend(Result.Failure(e.message.toString()))
        }
        // callbackFlow needs its channel closed before the block returns, so this ends the flow
        // after its one value.
        close()
    }
}
