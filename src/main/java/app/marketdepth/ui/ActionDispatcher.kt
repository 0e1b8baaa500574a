/*
 * Picks one of two composables to run with stored arguments when invoked with a Composer, so one
 * class serves two call sites told apart by kind. Kind 0 renders
 * MarketDepthComponents.ScrollableList; any other value renders ThemeScreens.ThemeSelectorSheet.
 */
package app.marketdepth.ui

import app.support.OrderListBuilder
import androidx.compose.runtime.Composer
import theme.ThemeScreens

class ActionDispatcher(
    val selectedIndex: Int,
    val state: Any,
    val callback: Function<*>,
    val changedFlags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {

     override fun invoke(p1: Composer, p2: Int) {
         // The stored state and callback are cast to the types the chosen branch expects, so kind
         // must match what was stored, or the cast throws ClassCastException.
         when (kind) {
             0 -> {
                 val flags = OrderListBuilder.updateChangedFlags(changedFlags or 0b0001)
                 MarketDepthComponents.ScrollableList(
                     selectedIndex,
                     state as List<*>,
                     callback as OnPriceLevelClickHandler,
                     p1,
                     flags,
                 )
             }

             else -> {
                 val flags = OrderListBuilder.updateChangedFlags(changedFlags or 0b0001)
                 ThemeScreens.ThemeSelectorSheet(
                     selectedIndex,
                     state as Function0<*>,
                     callback as Function1<*, *>,
                     p1,
                     flags,
                 )
             }
         }
     }
}
