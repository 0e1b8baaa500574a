/*
 * Handles a Result sent to the market depth screen: a failure copies its message to the clipboard
 * and closes the activity, while any other result resets the depth state and may start a
 * subscription.
 */
package app.marketdepth

import app.util.ClipboardHelper
import app.model2.Result
import app.ui.view.CharHelper
import app.logging2.Logger2
import app.pmp.PMPManager2
import com.jaltaren.am.marketdepth.MarketDepthActivity

class ActivityEventHandler(private val activity: MarketDepthActivity) : (Result) -> Unit
{
    override fun invoke(result: Result)
    {
        when (result)
        {
            is Result.Failure -> {
                val msg = result.msg
                ClipboardHelper.copy(msg)
                activity.finish()
            }
            else ->
            {
                val quote = activity.viewModel.tradeDelegate.quote
                // Any non-failure result replaces depthState with a new OrderBook built from the
                // current quote, discarding the earlier state.
                activity.depthState = OrderBook(symbol = quote)

                val tradeDelegate = activity.viewModel.tradeDelegate
                // A subscription is made only when both isBuy and isSell are true and the quote's
                // quoteInfo has a non-null label.
                val noneNull = tradeDelegate.isBuy && tradeDelegate.isSell
                if (noneNull)
                {
                    val topicBean = tradeDelegate.quote.quoteInfo
                    val topicMsg = topicBean?.label

                    if (topicMsg != null)
                    {
                        Logger2.info("MarketDepth, subscribe: $topicMsg")

                        val sub = PMPManager2.instance
                        val topicStartChar = CharHelper.firstChar(tradeDelegate.quote.instrumentCode)
                        sub.subscribeItem(topicStartChar, topicMsg, true)
                    }
                }
            }
        }
    }
}
