package app.auth

import app.countryinfo.AppDataStore
import kotlinx.coroutines.flow.Flow

/** The stored settings the trade-quote page reads: the rise colour (`rise_red_color`, [AppDataStore]). */
object AuthStore {
    fun getInstance() = this
    val showBalanceFlow: Flow<Boolean> get() = AppDataStore.instance.riseRedColorFlow()
}
