/*
 * Shows a floating trade panel over a faint full-screen overlay and lets the user drag it around.
 * onSizeChanged stores the container and panel sizes in state. A LaunchedEffect turns those sizes
 * into a drag rectangle and pulls the current offset back inside it. Each drag event adds its
 * delta to the offset and clamps it to the same rectangle. The panel stays invisible until the
 * container has a width. Inside the panel, a close button sits above either a share-trade panel or
 * a general trade panel, chosen from the view model's side.
 */
package app.soltazo

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.block.ParamSelectCompose
import com.jaltaren.am.chart.ChartDatePickerAction
import com.jaltaren.am.chart.TradeActionHandler
import kotlin.math.roundToInt
import theme.AppShapes
import trade.delegate.TradeDelegateShares

/**
 * 图表主体：半透明全屏容器中的可拖动浮动面板，
 * 顶部为关闭按钮，下方为交易面板。
 */
@Composable
fun ChartContent(
    viewModel: SoltaZoViewModel,
    onClose: () -> Unit,
    chartDatePicker: ChartDatePickerAction,
    tradeAction: TradeActionHandler
) {
    // Read here so both trade panels can get a landscape flag.
    val configuration = LocalConfiguration.current

    // ── 容器与面板尺寸 ──
    var containerWidth by remember { mutableFloatStateOf(0f) }
    // Sizes are in pixels and stay 0 until the first layout pass reports them.
    var containerHeight by remember { mutableFloatStateOf(0f) }
    var panelWidth by remember { mutableFloatStateOf(0f) }
    var panelHeight by remember { mutableFloatStateOf(0f) }

    // ── 面板位置与可拖动范围 ──
    var panelOffset by remember { mutableStateOf(IntOffset.Zero) }
    // The left and top edges are always 0. Right and bottom are the largest offsets that still
    // keep the whole panel inside the container.
    var dragBounds by remember { mutableStateOf(Rect.Zero) }

    // 尺寸变化后重新计算拖动范围，并把面板限制在范围内
    LaunchedEffect(containerWidth, panelWidth) {
        dragBounds = Rect(
            0f,
            0f,
            (containerWidth - panelWidth).coerceAtLeast(0f),
            (containerHeight - panelHeight).coerceAtLeast(0f)
        )
        // Clamping again here keeps the panel on screen after the container shrinks, for example
        // on rotation.
        panelOffset = IntOffset(
            panelOffset.x.coerceIn(0, dragBounds.right.roundToInt()),
            panelOffset.y.coerceIn(0, dragBounds.bottom.roundToInt())
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.05f))
            .onSizeChanged {
                containerWidth = it.width.toFloat()
                containerHeight = it.height.toFloat()
            }
    ) {
        Box(
            modifier = Modifier
                .offset { panelOffset }
                .onSizeChanged {
                    panelWidth = it.width.toFloat()
                    panelHeight = it.height.toFloat()
                }
                .pointerInput(Unit) {
                    detectDragGestures { change, dragAmount ->
                        change.consume()
                        // Both axes are clamped against one snapshot of the bounds. Example: x =
                        // 670 with a drag of +20 gives 690, which is clamped to 680 when right is
                        // 680.
                        val bounds = dragBounds
                        panelOffset = IntOffset(
                            (panelOffset.x + dragAmount.x).coerceIn(bounds.left, bounds.right).roundToInt(),
                            (panelOffset.y + dragAmount.y).coerceIn(bounds.top, bounds.bottom).roundToInt()
                        )
                    }
                }
                // 容器尺寸未知前不显示面板
                .alpha(if (containerWidth > 0f) 1f else 0f)
        ) {
            // End alignment puts the close button at the panel's right edge.
            Column(horizontalAlignment = Alignment.End) {
                CloseButton(onClose)
                Spacer(Modifier.height(2.dp))
                // The panel card gets a shadow and a surface-colored background, both in the
                // medium shape.
                Column(
                    modifier = Modifier
                        .shadow(2.dp, AppShapes.medium)
                        .background(MaterialTheme.colorScheme.surface, AppShapes.medium),
                    horizontalAlignment = Alignment.End
                ) {
                    val state = viewModel.state
                    // The buy branch casts state to TradeDelegateShares, so the state must be that
                    // type or the cast throws ClassCastException.
                    if (ParamSelectCompose.isBuy(state.side)) {
                        // The panel is interactive only while the state is not locked. This branch
                        // also passes the chart date picker, which the other branch does not.
                        SharesTradePanel(
                            configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                            state as TradeDelegateShares,
                            onClose,
                            chartDatePicker,
                            tradeAction,
                            !state.isLocked,
                            0f,
                            false
                        )
                    } else {
                        // The other branch passes viewModel.state uncast, along with the same
                        // close and trade callbacks.
                        TradePanel(
                            configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                            viewModel.state,
                            onClose,
                            tradeAction,
                            !state.isLocked,
                            false
                        )
                    }
                }
            }
        }
    }
}

/** 关闭图标按钮（显示在浮动面板顶部） */
@Composable
fun CloseButton(onClose: () -> Unit) {
    // Fixed at 25.dp. It calls the same onClose that both trade panels receive.
    IconButton(
        onClick = onClose,
        modifier = Modifier.size(25.dp)
    ) {
        Icon(Icons.Filled.Close, contentDescription = null)
    }
}
