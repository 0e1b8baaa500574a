/*
 * Turns a create-watchlist result that carries a new id into a watchlist result. On success it
 * builds a WatchlistBean, adds it to the model's list and forwards it. Otherwise it logs and
 * forwards null data with the same code and message.
 */
package app.pmp

import app.model.WatchlistBean
import app.model2.ResultBean
import app.logging2.Logger2
import kotlinx.coroutines.flow.FlowCollector
import app.countryinfo.UserSettings

internal class WatchlistMapCollector<T>(
	val watchlistName: String,
	val delegate: FlowCollector<ResultBean<WatchlistBean?>>,
	val watchlist: PMPDataModel
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		val input = value as ResultBean<String?>
		val result: ResultBean<WatchlistBean?> = if (input.isSuccess && input.data != null) {
			val id = input.data as String
			// Without a session id, the owner is an empty string.
			val owner = UserSettings.sessionId ?: ""
			val bean = WatchlistBean(id, watchlistName, owner)
			watchlist.watchlist.add(bean)
			ResultBean(input.code, input.msg, bean)
		} else {
			Logger2.error("createWatchlist fail: ${input.msg}")
			ResultBean(input.code, input.msg, null)
		}
		delegate.emit(result)
	}
}
