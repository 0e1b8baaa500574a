/*
 * Acts as a three-argument composable lambda whose index picks the body: 0 draws a load-state
 * footer for the captured paging items with a retry callback, and any other index draws the
 * captured value as a text label. Both bodies ignore the first argument and take the composer from
 * the second and the change flags from the third.
 */
package app.home.layout

import app.compose.joins.*
import footer.FooterRetryLambda
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import paging.LazyPagingItems
import androidx.compose.runtime.Composer
import app.block.TextKt
import widget.LoadStateFooterKt

class ButtonLambda(
    @JvmField val captured: Any?,
    @JvmField val index: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            // Footer item showing the paging load state.
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the flags show that nothing forces a recomposition and the composer allows
                // skipping, the previous output is kept and the captured value is not read.
                if ((changed and 0x51) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val pagingItems = captured as LazyPagingItems<*>
                    LoadStateFooterKt.LoadStateFooter(
                        pagingItems.loadState, FooterRetryLambda(pagingItems, 1), composer, 8
                    )
                }
                return Unit.INSTANCE
            }
            // Label of a negative button.
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Here captured must be a String; any other type fails the cast when this
                    // composes.
                    TextKt.Text(
                        captured as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                return Unit.INSTANCE
            }
        }
    }
}
