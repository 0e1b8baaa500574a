/*
 * Renders the working-order list as Compose UI. OrderScaffold puts OrderListPane inside a
 * NovaPullToRefreshBox and, when modification is off, adds ModeIndicatorOverlay below it.
 * OrderListPane builds each row's menu titles and routes a clicked title back by comparing it with
 * the localized strings. The cancel action goes through dialog state that the pane owns. Each row
 * is an OrderActionMenu, whose OrderItemCard shows the order content on the left and the
 * OrderListContent overflow menu on the right.
 */
package app.order.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.amend.TradeParamFields
import app.order.bean.OrderWorkingBean
import com.jaltaren.am.order.AmendOrderAction
import com.jaltaren.am.order.OpenTradeQuoteAction
import com.jaltaren.am.order.ResetViewModelFlagAction
import com.jaltaren.am.order.ShowWorkingOrderDetailAction
import com.jaltaren.am.order.WorkingOrderLaunchAction
import app.ui.refresh.NovaPullToRefreshBox

/**
 * Serves as the minimum row height in OrderActionMenu and OrderItemCard, and as the square size of
 * the menu button box.
 */
val DefaultSpacing = 42.dp

/**
 * Draws dataListSize bars of equal width across a 10dp-high canvas, with gapSize pixels between
 * them; only the first bar uses activeGap. Both colors default to tertiary, so every bar looks the
 * same unless the caller passes distinct colors.
 */
@Composable
internal fun StepIndicatorBlock(
    modifier: Modifier = Modifier,
    dataListSize: Int,
    gapSize: Float,
    activeGap: Color = MaterialTheme.colorScheme.tertiary,
    inactiveGap: Color = MaterialTheme.colorScheme.tertiary
) {
    Canvas(
        modifier
            .fillMaxWidth()
            .height(10.dp)
    ) {
        // The early return skips drawing for a count of zero or less, which also keeps the
        // division below from dividing by zero.
        if (dataListSize <= 0) return@Canvas
        // 扣除段间间隔后等分每段宽度
        val segmentWidth = (size.width - gapSize * (dataListSize - 1)) / dataListSize
        // Worked example: with a width of 300, gapSize 10 and 4 bars, segmentWidth is (300 - 30) /
        // 4 = 67.5. Bar 3 then starts at 3 * 77.5 = 232.5 and ends exactly at 300.
        for (index in 0 until dataListSize) {
            drawRect(
                color = if (index == 0) activeGap else inactiveGap,
                topLeft = Offset(index * (segmentWidth + gapSize), 0f),
                size = Size(segmentWidth, size.height)
            )
        }
    }
}

/**
 * 单个订单的卡片，带操作菜单；有子订单时点击可展开子订单。
 *
 * @param item 当前的订单数据
 * @param menuItems 操作菜单的选项文本
 * @param onSelect 没有子订单时点击卡片的回调
 * @param onMenuItemClick 点击菜单选项的回调
 */
@Composable
internal fun OrderActionMenu(
    item: OrderWorkingBean,
    menuItems: ArrayList<String>,
    onSelect: () -> Unit,
    onMenuItemClick: (String, OrderWorkingBean) -> Unit
) {
    // 记住子订单列表是否展开的状态
    val expanded = remember { mutableStateOf(false) }

    val subOrders = item.subOrders
    // A null list and an empty list both count as having no sub-orders, so a tap goes to onSelect
    // instead of toggling the expanded state.
    val hasSubOrder = !subOrders.isNullOrEmpty()

    // 订单行的最小高度
    val rowHeight = remember { mutableStateOf(DefaultSpacing) }

    // contentSizeAnimationSpec drives the height animation when the sub-order cards appear or
    // disappear.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(contentSizeAnimationSpec)
            .padding(horizontal = 14.dp, vertical = 4.dp)
    ) {
        Column {
            OrderItemCard(
                modifier = Modifier
                    .heightIn(min = rowHeight.value)
                    .clickable {
                        if (hasSubOrder) {
                            // 切换子订单的可见状态
                            expanded.value = !expanded.value
                        } else {
                            onSelect()
                        }
                    },
                item = item,
                menuItems = menuItems,
                onMenuItemClick = onMenuItemClick
            )
            // Sub-order cards are given no menuItems, so the default empty list makes
            // OrderListContent draw no menu button for them.
            if (hasSubOrder && expanded.value) {
                subOrders?.forEach { orderItem ->
                    OrderItemCard(
                        modifier = Modifier.heightIn(min = rowHeight.value),
                        item = orderItem,
                        onMenuItemClick = onMenuItemClick
                    )
                }
            }
        }
    }
}

/**
 * 展示工作订单列表的面板。
 * 取消订单前会弹出确认对话框。
 */
@Composable
internal fun OrderListPane(
    modifier: Modifier,
    list: List<OrderWorkingBean>,
    onConfirm: (OrderWorkingBean) -> Unit,
    onSelect: (OrderWorkingBean) -> Unit,
    onAction: (OrderWorkingBean) -> Unit,
    enabled: Boolean,
    listState: LazyListState = rememberLazyListState()
) {
    // 确认对话框可见状态
    val showAmendDialog = remember { mutableStateOf(false) }
    // 当前选中的订单状态
    val selectedOrder = remember { mutableStateOf<OrderWorkingBean?>(null) }

    // The when block below matches a clicked title against these strings by equality and takes the
    // first match, in the order amend, then detail, then cancel.
    val amendTitle = stringResource(TradeParamFields.td_amend_order)
    val cancelTitle = stringResource(TradeParamFields.td_cancel_order)
    val detailTitle = stringResource(TradeParamFields.td_order_details)

    LazyColumn(modifier, state = listState) {
        // Every row offers details; amend and cancel are added only when enabled is true.
        items(list) { order ->
            val menuItems = arrayListOf(detailTitle)
            if (enabled) {
                menuItems.add(amendTitle)
                menuItems.add(cancelTitle)
            }
            // Tapping a card that has no sub-orders calls onConfirm, the same callback the details
            // item uses.
            OrderActionMenu(order, menuItems, { onConfirm(order) }) { title, clicked ->
                when (title) {
                    amendTitle -> onSelect(clicked)
                    detailTitle -> onConfirm(clicked)
                    // Cancel does not act at once: it stores the order and raises the dialog flag,
                    // so the dialog below appears on the next composition.
                    cancelTitle -> {
                        selectedOrder.value = clicked
                        showAmendDialog.value = true
                    }
                }
            }
        }
    }

    val current = selectedOrder.value
    // The dialog needs both a stored order and the flag. onDeactivate calls onAction and hides the
    // dialog but keeps selectedOrder. scope hides the dialog and clears selectedOrder.
    if (current != null && showAmendDialog.value) {
        ActionDialog(
            order = current,
            onDeactivate = {
                onAction(current)
                showAmendDialog.value = false
            },
            scope = {
                showAmendDialog.value = false
                selectedOrder.value = null
            }
        )
    }
}

/**
 * 页面的主脚手架。
 * 将可下拉刷新的订单列表和模式指示条组合在一起。
 *
 * @param orderList 工作订单列表
 */
@Composable
internal fun OrderScaffold(
    orderList: List<OrderWorkingBean>,
    isRefreshing: Boolean,
    onSelect: () -> Unit,
    onConfirm: (OrderWorkingBean) -> Unit,
    onSort: (OrderWorkingBean) -> Unit,
    onAction: (OrderWorkingBean) -> Unit,
    canModify: Boolean,
    onFilter: () -> Unit
) {
    // Inside NovaPullToRefreshBox, weight(1f) gives the list all the height the optional indicator
    // leaves free.
    Column(Modifier) {
        // 渲染可下拉刷新的订单列表
        NovaPullToRefreshBox(isRefreshing, onSelect, Modifier.weight(1f)) {
            // Positional mapping: onConfirm serves details and plain taps, onSort receives the
            // pane's onSelect (the amend item), and canModify becomes enabled. The scaffold's own
            // onSelect goes only to NovaPullToRefreshBox.
            OrderListPane(Modifier, orderList, onConfirm, onSort, onAction, canModify)
        }

        // 根据非修改模式决定是否叠加模式指示条
        if (!canModify) {
            // The same canModify flag that hides amend and cancel in the menus also decides
            // whether this indicator is shown.
            ModeIndicatorOverlay(onFilter)
        }
    }
}

@Composable
internal fun OrderItemCard(
    modifier: Modifier = Modifier,
    item: OrderWorkingBean,
    menuItems: List<String> = emptyList(),
    onMenuItemClick: (String, OrderWorkingBean) -> Unit
) {
    // 判断当前订单是否带有备注
    val isPreviewMode = !item.remark.isNullOrEmpty()

    // The card applies its own DefaultSpacing minimum on top of whatever height constraint the
    // caller's modifier already carries.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = DefaultSpacing)
    ) {
        val (content, menu) = createRefs()

        Box(
            Modifier.constrainAs(content) {
                start.linkTo(parent.start)
                // Both children are centered vertically, so when the content grows taller the menu
                // button stays level with its middle.
                centerVerticallyTo(parent)
            }
        ) {
            // A non-empty remark selects ChasingOrderContent and passes it the remark; otherwise
            // StandardOrderContent is used.
            if (isPreviewMode) {
                ChasingOrderContent(item, item.remark)
            } else {
                StandardOrderContent(item)
            }
        }

        Box(
            Modifier.constrainAs(menu) {
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            }
        ) {
            // The menu reports only a title, and this lambda pairs it with the card's own item
            // before passing it to onMenuItemClick.
            OrderListContent(menuItems) { title ->
                onMenuItemClick(title, item)
            }
        }
    }
}

@Composable
internal fun OrderListContent(
    list: List<String>,
    onItemClick: (String) -> Unit
) {
    // 记住下拉菜单是否展开的状态
    val isShowExitDialog = remember { mutableStateOf(false) }

    // The box stays a fixed DefaultSpacing square even when it has no button, which keeps the
    // layout the same for rows without a menu.
    Box(
        modifier = Modifier
            .wrapContentSize(Alignment.TopEnd)
            .size(DefaultSpacing),
        contentAlignment = Alignment.Center
    ) {
        // An empty title list draws neither the icon nor the dropdown.
        if (list.isNotEmpty()) {
            IconButton(onClick = { isShowExitDialog.value = true }) {
                Icon(Icons.Filled.MoreVert, contentDescription = null)
            }
            DropdownMenu(
                expanded = isShowExitDialog.value,
                onDismissRequest = { isShowExitDialog.value = false }
            ) {
                // Choosing an item closes the menu first, then passes the chosen title to
                // onItemClick.
                list.forEach { title ->
                    DropdownMenuItem(
                        text = { Text(title) },
                        onClick = {
                            isShowExitDialog.value = false
                            onItemClick(title)
                        }
                    )
                }
            }
        }
    }
}
