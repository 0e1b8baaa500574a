/*
 * Dispatches on tooltipType to one of five behaviours that share one invoke signature. Types 0 to
 * 3 read the arguments as a Composer and changed bits, and emit a composable built from tooltipRef
 * cast to the type that case expects; a tooltipRef of another type throws ClassCastException. Any
 * other type reads the arguments as parent and tooltip IntRect bounds. It then works out where
 * their overlap sits across the tooltip as horizontal and vertical fractions, and writes the
 * wrapped result into tooltipRef's value.
 */
package app.chart.compose

import OoooOOo.OooO0OO_2
import androidx.compose.runtime.Composer
import app.compose.graphics.ComposeAction
import androidx.compose.ui.unit.IntRect as TooltipBounds
import app.trade.actions.BidAskActionFirst
import app.trade.actions.BidAskActionSecond
import app.trade.ui3.BidAskRow
import app.ui.dialog.SelectActionButton
import com.jaltaren.am.chart.FinishActivityAction
import com.jaltaren.am.home.CloseActivityAction
import o000oOoO.OoooooO_2
import o00o0O.OoooOo0_2
import trade.delegate.TradeDelegateShares
import kotlin.math.max
import kotlin.math.min

class ChartOverlayLambda(
    private val tooltipRef: Any,
    private val tooltipType: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (tooltipType) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Skips only when the masked changed bits equal 2 and the composer reports that it
                // may skip; otherwise SelectActionButton is composed. Cases 1 to 3 use the same
                // test.
                if (!(((changed and 0x0000000B) != 2) || !composer.skipping)) {
                    composer.skipToGroupEnd()
                } else {
                    SelectActionButton(
                        changed = 0,
                        modifier = null,
                        composer = composer,
                        actionFunc = tooltipRef as FinishActivityAction,
                        incognito = false
                    )
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!(((changed and 0x0000000B) != 2) || !composer.skipping)) {
                    composer.skipToGroupEnd()
                } else {
                    SelectActionButton(
                        changed = 0,
                        modifier = null,
                        composer = composer,
                        actionFunc = tooltipRef as CloseActivityAction,
                        incognito = false
                    )
                }
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!(((changed and 0x0000000B) != 2) || !composer.skipping)) {
                    composer.skipToGroupEnd()
                } else {
                    SelectActionButton(
                        changed = 0,
                        modifier = null,
                        composer = composer,
                        actionFunc = tooltipRef as ComposeAction,
                        incognito = false
                    )
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!(((changed and 0x0000000B) != 2) || !composer.skipping)) {
                    composer.skipToGroupEnd()
                } else {
                    // This bare cast fails at once on a wrong type, and it smart-casts tooltipRef
                    // for the orderForm reads and callbacks below.
                    tooltipRef as TradeDelegateShares
                    BidAskRow(
                        entryPrice = tooltipRef.orderForm.entryPrice,
                        limitPrice = tooltipRef.orderForm.limitPrice,
                        limitPercent = tooltipRef.orderForm.limitPercent,
                        stopPercent = tooltipRef.orderForm.stopPercent,
                        onLimitPriceChanged = BidAskActionFirst(tooltipRef, 7),
                        onLimitPercentChanged = BidAskActionSecond(tooltipRef, 3),
                        composer = composer,
                        changed = 0,
                        incognito = 0
                    )
                }
            }
            else -> {
                // Each result is a fraction across the tooltip, from 0 at its left or top edge to
                // 1 at its right or bottom edge, measured at the middle of the part that overlaps
                // the parent.
                val parentBounds = p1 as TooltipBounds
                val tooltipsBounds = p2 as TooltipBounds

                // Center of the tooltip's part inside the parent, as a fraction of the tooltip's size
                val x =
                    if (tooltipsBounds.left >= parentBounds.right) {
                        // The tooltip lies wholly right of the parent, so its left edge, the one
                        // nearest the parent, is chosen.
                        0f
                    } else if (tooltipsBounds.right <= parentBounds.left) {
                        // The tooltip lies wholly left of the parent, so its right edge is the
                        // nearest one.
                        1f
                    } else if (tooltipsBounds.width == 0) {
                        // A zero width would divide by zero below, so the left edge is used
                        // instead.
                        0f
                    } else {
                        ((max(parentBounds.left, tooltipsBounds.left) +
                                min(parentBounds.right, tooltipsBounds.right)) / 2 -
                                tooltipsBounds.left) / tooltipsBounds.width.toFloat()
                    }
                val y: Float
                // These are the vertical counterparts of the x cases: a tooltip wholly below the
                // parent gives 0, one wholly above gives 1, and a zero height gives 0.
                if (tooltipsBounds.top >= parentBounds.bottom) {
                    y = 0f
                } else if (tooltipsBounds.bottom <= parentBounds.top) {
                    y = 1f
                } else if (tooltipsBounds.height == 0) {
                    y = 0f
                } else {
                    // This uses the same midpoint rule as x. For example, with the parent at top 0
                    // and bottom 40 and the tooltip at top 20 and bottom 60, the overlap is 20..40
                    // and its midpoint is 30, so the result is (30 - 20) / 40 = 0.25. The sum is
                    // halved in Int arithmetic, so an odd sum rounds down before the division.
                    y = ((max(parentBounds.top, tooltipsBounds.top) +
                            min(parentBounds.bottom, tooltipsBounds.bottom)) / 2 -
                            tooltipsBounds.top) / tooltipsBounds.height.toFloat()
                }

                (tooltipRef as OoooooO_2<Any?>).value = OoooOo0_2(OooO0OO_2.OooO0O0(x, y))
            }
        }
    }

}
