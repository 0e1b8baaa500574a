/*
 * Composable content lambda with two modes chosen by kind, which each constructor fixes. Kind 0
 * shows a label that depends on the pager's current page, and kind 1 shows either an empty-state
 * title or the order item list. The composer arrives as the second argument and the changed flags
 * as the third, and the first is not read. Both modes jump to the group end through skipToGroupEnd
 * when the flags allow it.
 */
package app.entityselect

import app.banner.ShowItemTitle
import app.order.ui.OrderItemList
import app.ui.dialog.AppText as DialogText
import com.jaltaren.am.order.ShowDetailDialogAction
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.pager.PagerState as State
import resources.StringResources
import androidx.compose.runtime.Composer
import app.compose.joins.TextAlignment

/**
 * _state holds a PagerState when kind is 0 and a ShowDetailDialogAction when kind is 1, and invoke
 * casts it to match, so kind and _state must stay paired.
 */
class OrderButtonsLambda private constructor(
    val kind: Int,
    val _state: Any,
    val items: List<*>
) : Lambda<Unit>(3), (Any?, Any?, Any?) -> Unit {

    constructor(_state: State, items: List<*>) : this(0, _state, items)

    constructor(items: List<*>, action: ShowDetailDialogAction) : this(1, action, items)

    override fun invoke(p1: Any?, arg2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val composer = arg2 as Composer
                val changed = (p3 as Number).toInt()
                // The flags are masked with 0x51 and compared with 0x10, and the body runs unless
                // they match while the composer is skipping. For example, changed 0x10 while
                // skipping skips, and changed 0x11 composes.
                if ((changed and 0x51 xor 0x10) != 0 || !composer.skipping) {

                    // The last page shows "done", every other page "skip".
                    if ((this._state as State).currentPage == this.items.size - 1) {
                        // With three items, page 2 shows done and pages 0 and 1 show skip. Each
                        // branch has its own replaceable group key, so switching labels swaps
                        // groups instead of reusing the other branch's slots.
                        composer.startReplaceableGroup(-1047769002)
                        val done = StringResources.stringResource(Strings.done, composer)
                        composer.endReplaceableGroup()
                        DialogText(
                            done, null, 0L, 12, null, null, 0L, null, TextAlignment(3), 0L, 0,
                            false, 0, null, 0.0f, composer, 3072, 0, 32502
                        )
                    } else {
                        composer.startReplaceableGroup(-1047681706)
                        val skip = StringResources.stringResource(Strings.skip, composer)
                        composer.endReplaceableGroup()
                        DialogText(
                            skip, null, 0L, 12, null, null, 0L, null, TextAlignment(3), 0L, 0,
                            false, 0, null, 0.0f, composer, 3072, 0, 32502
                        )
                    }

                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = arg2 as Composer
                val changed = (p3 as Number).toInt()
                // Same skip test as kind 0, written as an equality: masked flags of 16 while
                // skipping jump to the group end.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val list = this.items
                    // An empty list shows ShowItemTitle with a null argument, and otherwise
                    // OrderItemList receives the list and the action cast from _state.
                    if (list.isEmpty()) {
                        composer.startReplaceableGroup(-1872458620)
                        ShowItemTitle(null, composer, 0, 1)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-1872411221)
                        OrderItemList(list, this._state as ShowDetailDialogAction, composer, 8)
                        composer.endReplaceableGroup()
                    }
                }
            }
        }
    }
}
