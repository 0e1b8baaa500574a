/*
 * Wraps a target and an integer kind as a no-argument function, so one class can serve as many
 * small callbacks. invoke casts the target to the type its kind expects and acts on it. Kinds 2
 * and 3 return a value and all other kinds return Unit. A target of the wrong type for its kind
 * fails with a ClassCastException.
 */
package app.ui.view

import android.content.Context
import androidx.window.extensions.core.util.function.Consumer
import app.block.BlockDefaults
import app.block.BlockFlows
import app.block.BlockResult
import app.block.LayoutHolder
import app.loader.LoaderHolder
import app.lookup.FlowLookup
import androidx.compose.runtime.MutableState
import app.toggle.ToggleState
import com.jaltaren.am.watchlist.WatchlistFragment
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda
import trade.delegate.TradeSummaryDelegate

/** Runs one of several small actions on [target], chosen by [kind]. */
class ActionWrapper(
    val target: Any,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {

    /**
     * Binds kind 5, so invoking this calls the callback with false.
     */
    constructor(callback: (Boolean) -> Unit) : this(callback, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Any kind above 7 or below 0 lands in the else branch.
        when (kind) {
            0 -> (target as OnBackPressedDispatcher).reset()
            1 -> {
                val state = target as ToggleState
                state.onToggle(!state.enabled)
            }
            2 -> {
                val flow = BlockFlows.activityFlow
                // A null lookup result falls back to the shared default handle instead of
                // returning null.
                val result = FlowLookup.find(target as LayoutHolder, flow) as BlockResult?
                return result?.handle ?: BlockDefaults.defaultHandle
            }
            3 -> {
                // The layout component is usable only if both listener methods are public
                val holder = target as LoaderHolder
                // loadClass and getMethod throw, rather than return false, when the class or
                // either method is missing.
                val cls = holder.loader.loadClass("androidx.window.extensions.layout.WindowLayoutComponent")
                val add = cls.getMethod("addWindowLayoutInfoListener", Context::class.java, Consumer::class.java)
                val remove = cls.getMethod("removeWindowLayoutInfoListener", Consumer::class.java)
                return Modifier.isPublic(add.modifiers) && Modifier.isPublic(remove.modifiers)
            }
            4 -> (target as MutableState<Boolean>).value = true
            5 -> (target as (Boolean) -> Unit).invoke(false)
            6 -> (target as (Int) -> Unit).invoke(1)
            7 -> (target as TradeSummaryDelegate).updateBalanceText(false)
            else -> with(WatchlistFragment.Companion) { (target as WatchlistFragment).openEditWatchlist() }
        }
        return Unit
    }
}
