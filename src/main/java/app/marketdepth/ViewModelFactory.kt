/*
 * Builds a MarketDepthViewModel around the given repository when ViewModelProvider asks for one.
 */
package app.marketdepth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(val repository: MarketDepthRepository) : ViewModelProvider.Factory
{
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        // Only a class that MarketDepthViewModel can be assigned to passes, so the unchecked cast
        // to T holds; any other class throws.
        if (modelClass.isAssignableFrom(MarketDepthViewModel::class.java))
        {
            return MarketDepthViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
    }
}
