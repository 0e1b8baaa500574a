/*
 * Zero-argument callback whose index picks the action. Indexes 0 and 1 both flip a Boolean held in
 * a MutableValue and mark the EditState modified. Any other index opens the WatchlistItem's id
 * using the fragment's context.
 */
package app.home.layout

import app.compose.joins.*
import android.content.Context
import com.jaltaren.am.watchlist.WatchlistFragment
import editstate.EditState
import kotlin.jvm.internal.Lambda
import navigation.openItem
import runtime.MutableValue
import watchlistmodel.WatchlistItem

class WatchlistToggleLambda(
    @JvmField val index: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableValue<Any?>
                // A null or non-Boolean value in the state makes this cast throw before modified
                // is set.
                state.value = !(state.value as Boolean)
                (extra as EditState).modified = true
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableValue<Any?>
                state.value = !(state.value as Boolean)
                (extra as EditState).modified = true
            }
            else -> {
                val context: Context = (target as WatchlistFragment).requireContext()
                openItem(context, (extra as WatchlistItem).id)
            }
        }
        return Unit
    }
}
