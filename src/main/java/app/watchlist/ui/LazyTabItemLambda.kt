/*
 * Lazy list item content that shows LimitIndicator with the count of tabs and a click handler
 * built around content. The handler is remembered in the composer's slots and rebuilt only when
 * content changes, so recompositions pass the same instance.
 */
package app.watchlist.ui

import app.ui.text.ClickLambda
import app.watchlist.ui.ActionVector
import kotlin.jvm.internal.Lambda
import lazylist.LazyItemScope
import androidx.compose.runtime.Composer

class LazyTabItemLambda(
    val tabs: ActionVector,
    val content: Function0<Unit>,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        val b = p2
        if ((p3 and 0x51) == 16 && b.skipping) {
            b.skipToGroupEnd()
        } else {
            // size() is read on every composition, so the count follows the current tabs.
            val size = tabs.size()
            b.startReplaceableGroup(1690124622)
            val onClick = content
            // changed must run every time this group executes so the slot order stays the same,
            // even when a remembered value already exists.
            val changed = b.changed(onClick)
            var remembered = b.rememberedValue()
            // Reuse the remembered click wrapper unless the callback changed.
            if (changed || remembered === Composer.Companion.Empty) {
                remembered = ClickLambda(onClick, 4)
                b.updateRememberedValue(remembered)
            }
            val onTabClick = remembered as Function0<Unit>
            b.endReplaceableGroup()
            LimitIndicator(
                size,
                onTabClick,
                b,
                0,
            )
        }
    }
}
