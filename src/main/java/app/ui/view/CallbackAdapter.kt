/*
 * Wraps one single-argument function whose behaviour depends on kind, with captured as the object
 * each case reads or changes. Kind 0 hands a back event to the last enabled callback. Kind 1 looks
 * up an item index by key. Kind 2 adjusts a scroll position. Kind 3 settles a future from a
 * completion cause. Kind 4 indexes a list, and any other kind updates an expiry text.
 */
package app.ui.view

import kotlin.jvm.internal.Lambda
import callback.ComposableFunction
import drag.DragSession.Token
import numeric.Rounding
import com.jaltaren.am.trade.TradeFragmentShares
import java.util.concurrent.CancellationException

/**
 * Single-argument function whose behaviour is chosen by [kind];
 * [captured] holds the object each case works on.
 */
class CallbackAdapter(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), ComposableFunction {

    /**
     * The token argument is not stored, so this constructor only pairs a scroll controller with
     * kind 2.
     */
    constructor(scrollState: scroll.ScrollController, token: Token) : this(scrollState, 2)

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val backEvent = value as ContentSlotLambda2
            val state = captured as ContractActionState
            val list = state.callbacks

            // Last enabled callback, searched from the end of the list
            var newTopEvent: BackCallback? = null
            val listIterator = list.listIterator(list.length())
            while (listIterator.hasPrevious()) {
                val previous = listIterator.previous() as BackCallback
                if (previous.enabled) {
                    newTopEvent = previous
                    break
                }
            }
            // Any running callback is cancelled before the field is replaced. If no callback is
            // enabled, the field becomes null and nothing is started.
            if (state.activeCallback != null) {
                state.cancelActive()
            }
            state.activeCallback = newTopEvent
            newTopEvent?.onStarted(backEvent)

            Unit
        }
        1 -> {
            // Index of the item whose key equals the argument, or -1
            val source = captured as items.ItemListState
            val provider = source.itemProvider.invoke() as items.ItemProvider
            val count = provider.itemCount()
            var foundIndex = -1
            // The first matching index wins, so duplicate keys resolve to the lowest index. An
            // empty provider gives -1.
            for (index in 0 until count) {
                if (provider.keyAt(index) == value) {
                    foundIndex = index
                    break
                }
            }

            foundIndex
        }
        2 -> {
            val floatValue = value as Number
            val scrollState = captured as scroll.ScrollController
            val maxScrollPx = scrollState.state.maxScroll()
            // The guard keeps the division from running when maxScroll is zero. For example, a
            // value of 50 with maxScroll 200 gives 0.25 before rounding.
            val scrollBy = if (maxScrollPx != 0) {
                floatValue.toFloat() / scrollState.state.maxScroll()
            } else {
                0f
            }
            val consumedPx = Rounding.round(scrollBy)
            val newScrollPosition = scrollState.state.coerceScroll(scrollState.state.scrollPosition() + consumedPx)
            scrollState.state.scrollPositionState.update(newScrollPosition)

            Unit
        }
        3 -> {
            val cause = value as Throwable?
            val deferred = captured as async.JobFuture
            when {
                // A null cause is accepted only if the future is already done; otherwise require
                // throws.
                cause == null -> require(deferred.future.isDone)
                cause is CancellationException -> deferred.future.cancel(true)
                else -> deferred.future.setException(cause.cause ?: cause)
            }

            Unit
        }
        4 -> {
            // A Number argument such as 2.9 becomes index 2 through toInt.
            val index = (value as Number).toInt()
            (captured as List<*>)[index]

            null
        }
        else -> {
            val value = value as String
            val viewModel = (captured as TradeFragmentShares).getViewModel3()
            val delegate = viewModel.getTradeDelegate()
            // The value is written only when it differs, so repeating the same text triggers no
            // setValue.
            if (delegate.getExpiryText() != value) {
                delegate.expiryText.setValue(value)
            }

            Unit
        }
    }
}
