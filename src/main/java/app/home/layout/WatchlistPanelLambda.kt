/*
 * Replays one of two composables after its restart scope is invalidated. invoke takes the composer
 * from p1 and sets bit 0 of the stored flags before passing them through updateChangedFlags. It
 * then calls WatchlistPanel for index 0 or SectionTitle for any other index.
 */
package app.home.layout

import app.compose.joins.*
import com.jaltaren.am.home.HomeAction
import com.jaltaren.am.home.trend.TrendItemClick
import com.jaltaren.am.home.trend.TrendSection
import recompose.updateChangedFlags
import flows.DataStream
import homeheader.SectionTitle
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import runtime.UiComposer

// Restart block shared by two composables; `index` selects which one is recomposed.
class WatchlistPanelLambda(
    @JvmField val first: Any?,
    @JvmField val second: Serializable?,
    @JvmField val action: kotlin.jvm.internal.OooOO0O_2?,
    @JvmField val changed: Int,
    @JvmField val index: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as UiComposer
        when (index) {
            0 -> {
                val flags = updateChangedFlags(changed or 1)
                // The fields are untyped, so each branch casts them. Building this lambda with the
                // wrong types for its index fails here with a ClassCastException, not at
                // construction.
                val trend = second as TrendSection
                val onClick = action as TrendItemClick
                WatchlistComposables.WatchlistPanel(first as DataStream, trend, onClick, composer, flags)
            }
            else -> {
                val flags = updateChangedFlags(changed or 1)
                val onClick = action as HomeAction
                SectionTitle(first as String, second as String, onClick, composer, flags)
            }
        }
        return Unit
    }
}
