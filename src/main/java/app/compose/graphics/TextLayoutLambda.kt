/*
 * Five zero-argument actions behind one Function0, picked by caseIndex. Case 0 works out a point
 * for the dragged selection handle: the vertical middle of its line, with x clamped to the line's
 * horizontal extent. It returns the unspecified offset when an input is missing or the drag strays
 * too far. Cases 1 and 2 launch coroutines on the captured scope after a check. Case 1 returns
 * whether it launched, and case 2 always returns true. Case 3 runs an order detail action, and the
 * last case passes a state's string to a callback.
 */
package app.compose.graphics

import app.block.PartialExpandBlock
import app.block.SheetState
import app.block.SheetValue
import app.coroutines.CoroutineScope
import app.coroutines.builders.BuildersKt
import app.order.bean.OrderHistoryBean
import app.ranges.RangeClamps
import androidx.compose.runtime.MutableState
import app.ui.common.OffsetFactory
import app.ui.geometry.PointOffset
import app.ui.range.RangeController
import app.ui.range.RangeStartBlock
import app.ui.text.DragHandle
import app.ui.textlayout.AnnotatedText
import app.ui.unit.PackedSize
import com.jaltaren.am.order.ShowDetailDialogAction
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class TextLayoutLambda(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // The width sits in the upper 32 bits of size, which is how the shr 32 below reads
                // it.
                val size = ((second as MutableState<*>).value as PackedSize).packed
                val manager = first as TextSelectionManager
                val position = manager.currentDragPosition()
                // Packed value of an unspecified offset
                var result = 9205357640488583168L
                // Each missing input below leaves result as the unspecified offset: no drag
                // position, no text, empty text, no handle, no layout, or no current text.
                if (position != null) {
                    var text: AnnotatedText? = null
                    val state = manager.state
                    if (state != null) {
                        text = state.textDelegate.text
                    }
                    if (text != null && text.text.length != 0) {
                        val handle = manager.draggingHandle.value as DragHandle?
                        if (handle != null) {
                            // Selection is a packed long with the start in the high 32 bits and
                            // the end in the low 32. Cursor and start handles read the start, and
                            // the end handle reads the end.
                            val offset = when (handle) {
                                DragHandle.Cursor, DragHandle.SelectionStart ->
                                    (manager.currentValue().selection shr 32).toInt()
                                DragHandle.SelectionEnd ->
                                    (manager.currentValue().selection and 0xffffffffL).toInt()
                            }
                            val layoutState = manager.state
                            if (layoutState != null) {
                                val layoutProxy = layoutState.currentLayout()
                                if (layoutProxy != null) {
                                    val textState = manager.state
                                    if (textState != null) {
                                        val currentText = textState.textDelegate.text
                                        if (currentText != null) {
                                            // The offset is mapped into the displayed text and
                                            // then clamped to 0..length. For example, a mapped 12
                                            // on a 10-character text becomes 10.
                                            val transformed = RangeClamps.clampInt(
                                                manager.offsetMapping.originalToTransformed(offset), 0,
                                                currentText.text.length
                                            )
                                            // Only the x of the drag position, in inner
                                            // coordinates, is used. The y comes from the line
                                            // instead.
                                            val x = PointOffset.xOf(layoutProxy.toInnerCoordinates(position.packed))
                                            val layout = layoutProxy.layout
                                            val line = layout.lineForOffset(transformed)
                                            val left = layout.lineLeft(line)
                                            val right = layout.lineRight(line)
                                            // min and max keep the bounds ordered even when
                                            // lineLeft is greater than lineRight.
                                            val clampedX = RangeClamps.clampFloat(x, min(left, right), max(left, right))
                                            // A point is produced when size is zero or the drag is
                                            // at most half the width from the clamped x. Width 100
                                            // allows 50; because of integer division, width 101
                                            // also allows 50.
                                            if (PackedSize.equalsPacked(size, 0L)
                                                || !(abs(x - clampedX) > (size shr 32).toInt() / 2)
                                            ) {
                                                val paragraphs = layout.paragraphs
                                                val top = paragraphs.lineTop(line)
                                                // y is the line's vertical middle, top plus half of
                                                // bottom minus top. For example, top 20 and bottom
                                                // 40 give 30.
                                                result = OffsetFactory.of(clampedX, (paragraphs.lineBottom(line) - top) / 2 + top)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                PointOffset(result)
            }
            1 -> {
                val scope = second as CoroutineScope
                val controller = first as RangeController
                var launched = false
                // The coroutine starts only when canStart returns true, and the Boolean result
                // reports whether it did.
                if (controller.canStart()) {
                    BuildersKt.launch(scope, null, null, RangeStartBlock(controller, null), 3)
                    launched = true
                }
                launched
            }
            2 -> {
                val sheetState = first as SheetState
                // The launch happens only if confirmValueChange accepts PartiallyExpanded. The
                // branch returns true either way.
                if (sheetState.draggableState.confirmValueChange.invoke(SheetValue.PartiallyExpanded)) {
                    val block = PartialExpandBlock(sheetState, null)
                    BuildersKt.launch(second as CoroutineScope, null, null, block, 3)
                }
                true
            }
            3 -> {
                (first as ShowDetailDialogAction).invoke(second as OrderHistoryBean)
                Unit
            }
            else -> {
                // The string is read from state at invoke time, so the callback gets the current
                // value.
                val value = (second as MutableState<*>).value as String
                (first as Function1<Any?, Any?>).invoke(value)
                Unit
            }
        }
    }
}
