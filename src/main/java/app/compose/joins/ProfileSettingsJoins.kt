/*
 * Adapts calls made in the lowered shape, with an explicit composer, a changed mask and a defaults
 * bit mask, to material3's clickable Surface and the trade side toggle. Each adapter wraps the
 * source call in a composable lambda. It then casts that lambda to (Composer, Int) -> Unit and
 * runs it on the caller's composer, passing 0 as the changed flags.
 */
package app.compose.joins

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Lowered material3 `Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, border, interactionSource, content)`. */
object ClickableSurfaces {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun Surface(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, interactionSource: MutableInteractionSource?, content: ComposableLambda,
        composer: Composer, changed: Int, default: Int,
    ) {
        // Bit i of default set means parameter i takes its default. For example, default = 16 sets
        // only bit 4, so the colour comes from MaterialTheme.colorScheme.surface. Bit 2 forces
        // enabled, bit 3 gives RectangleShape, bits 6 and 7 give 0.dp elevations, and bits 8 and 9
        // give null.
        fun d(i: Int) = default and (1 shl i) != 0
        // The surface colour is resolved first because the default content colour (bit 5) is
        // contentColorFor of that resolved colour. Explicit colours arrive as packed Long bits and
        // become a Color through toULong.
        val block: @Composable () -> Unit = {
            val surface = if (d(4)) MaterialTheme.colorScheme.surface else Color(color.toULong())
            Surface(onClick, modifier ?: Modifier, d(2) || enabled, if (d(3)) RectangleShape else shape!!, surface,
                if (d(5)) contentColorFor(surface) else Color(contentColor.toULong()), if (d(6)) 0.dp else tonalElevation.dp,
                if (d(7)) 0.dp else shadowElevation.dp, if (d(8)) null else border, if (d(9)) null else interactionSource) { content.invoke(currentComposer, 0) }
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** `StockPriceKt.DirectionToggle(isBuy, side)` as DualLambda's second case calls it: the side switch ([DirectionToggle]), on for buy. */
object TradeSideToggle {
    /**
     * Passes a plain Modifier and an empty change callback, so taps on the toggle report nowhere.
     */
    @Suppress("UNUSED_PARAMETER")
    fun DirectionToggle(isBuy: Boolean, side: Char, composer: Composer, changed: Int) = app.trade.ui2.DirectionToggle(isBuy, Modifier, {}, composer, changed)
}
