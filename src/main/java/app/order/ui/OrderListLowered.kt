package app.order.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.order.bean.OrderHistoryBean
import app.ui.dialog.ListScreen
import app.compose.joins.content
import app.order.bean.OrderWorkingBean
import app.ui.view.CharHelper

// The working orders' lowered list (`OrderListBuilder`, `OrderItemContent2`) as it reads the names below, written from its calls.

/** A working order's note: its remark. */
val OrderWorkingBean.note: String? get() = remark

/** A text trimmed, empty when missing. */
fun CharHelper.normalize(text: String?): String = text?.trim().orEmpty()

fun CharHelper.isBlank(text: String): Boolean = text.isEmpty()

/** The list's footer item: the first commit's 20 dp spacer ([ItemComposables.spacerItemLambda]). */
object SpacerLayouts {
    val footer get() = ItemComposables.spacerItemLambda
}

/** A working order's row with its menu ([OrderActionMenu]) as the lowered list calls it. */
@Suppress("UNUSED_PARAMETER")
fun OrderScreens.ListContent(
    order: OrderWorkingBean, menuItems: ArrayList<String>, onSelect: () -> Unit, onMenuItemClick: (Any?, Any?) -> Unit,
    composer: Composer, changed: Int,
) = composer.content { OrderActionMenu(order, menuItems, onSelect) { title, bean -> onMenuItemClick(title, bean) } }

/** The list's calls of the app's list composables under their files' facade names (`ItemListKt`, `ListScreenKt`). */
object OrderListNames {
    /** The empty list's message (lowered `ShowItemTitle`). */
    fun ShowItemTitle(text: String?, composer: Composer, changed: Int, default: Int) = app.banner.ShowItemTitle(text, composer, changed, default)

    /** The list's scrollbar (lowered [ListScreen]); a null style or interaction source takes its default. */
    @Suppress("UNUSED_PARAMETER")
    fun ListScrollbar(listState: LazyListState, modifier: Modifier, enabledScroll: Boolean, style: Any?, interactionSource: Any?,
        composer: Composer, changed: Int) = composer.content { ListScreen(listState, modifier, enabledScroll) }
}

/** compose's `Alignment.TopStart` and `Alignment.CenterEnd` under their obfuscated names. */
val Alignment.Companion.OooO00o: Alignment get() = Alignment.TopStart
val Alignment.Companion.OooO0o: Alignment get() = Alignment.CenterEnd

// The orders' lowered cards (`OrderCardContent`, `WorkingOrderCardContent`) as they read the names below.

/** A card's measured height ([layoutcallbacks.ComposerEmptyLambda], `StateUpdateAction`), read as the sub-order indicator's gap. */
val Dp.color: Float get() = value
val Dp.extent: Float get() = value

/** compose's `Alignment.Top` and `Alignment.Start` under their obfuscated names (the working card's row and column). */
val Alignment.Companion.OooOO0: Alignment.Vertical get() = Alignment.Top
val Alignment.Companion.OooOOO0: Alignment.Horizontal get() = Alignment.Start

/** The sub-order indicator ([StepIndicatorBlock] through the lowered [SpacedColorBox]): [count] steps, colours unboxed. */
fun OrderScreens.spacedColorBox(modifier: Modifier?, count: Int, gapSize: Float, activeGap: Long, inactiveGap: Long, composer: Composer, changed: Int) =
    SpacedColorBox(modifier ?: Modifier, count, gapSize, Color(activeGap.toULong()), Color(inactiveGap.toULong()), composer, changed)

/** The history card's sub-order indicator: the same [OrderScreens.spacedColorBox]. */
object SubOrderBadge {
    fun show(modifier: Modifier?, count: Int, gapSize: Float, activeGap: Long, inactiveGap: Long, composer: Composer, changed: Int) =
        OrderScreens.spacedColorBox(modifier, count, gapSize, activeGap, inactiveGap, composer, changed)
}

/** A working order's row as the working card calls it: the lowered [OrderItemCard] (no menu items: none). */
fun OrderScreens.OrderRow(
    modifier: Modifier?, item: OrderWorkingBean, menuItems: List<String>?, onMenuItemClick: (String, OrderWorkingBean) -> Unit,
    composer: Composer, changed: Int, default: Int,
) = OrderItemCard(modifier, item, menuItems ?: emptyList(), onMenuItemClick, composer, changed, default)

/** A tap on a completed order's card: an expandable card (with sub-orders) opens or closes, another shows its detail. */
class OrderCardClickLambda(
    private val expandable: Boolean, private val action: (OrderHistoryBean) -> Unit, private val order: OrderHistoryBean,
    private val expanded: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (expandable) expanded.value = !expanded.value else action(order)
    }
}
