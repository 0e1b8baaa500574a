/*
 * Runs one of three actions on a single untyped target, chosen by an integer kind; the target must
 * match the kind or the cast throws.
 */
package app.home.news

import app.paging.collect.PagingItems as LazyPagingItems
import trade.delegate.DetailedTradeDelegate
import com.jaltaren.am.profile.SaveNotificationFunction

class MultiActionLambda(
    private val target: Any,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            // Kind 0 retries the paging items; any value other than 0 or 1 falls through to
            // clearing the delegate's loading flag.
            0 -> (target as LazyPagingItems<*>).retry()
            1 -> (target as SaveNotificationFunction).invoke()
            else -> {
                (target as DetailedTradeDelegate).setLoading(false)
            }
        }
    }
}
