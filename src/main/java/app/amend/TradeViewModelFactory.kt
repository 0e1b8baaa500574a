/*
 * Supplies ViewModelProvider with SharesDelegateAdapter instances built around the given
 * TradeDelegateBase; any other requested class throws IllegalArgumentException.
 */
package app.amend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import trade.delegate.TradeDelegateBase

class TradeViewModelFactory(
    private val repository: TradeDelegateBase,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(SharesDelegateAdapter::class.java)) {
            (SharesDelegateAdapter(repository) as T)
        } else throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
    }
}
