/*
 * Fetches the PMP server list with a call that sends no body and no token.
 */
package app.stock.api

import app.model.PmpServer
import app.model2.ResultBean

class FetchPmpServerContinuation(
    private val repository: StockRepository
) {

    suspend operator fun invoke(): ResultBean<List<PmpServer>> {
        return getService(repository).getPmpServer()
    }
}
