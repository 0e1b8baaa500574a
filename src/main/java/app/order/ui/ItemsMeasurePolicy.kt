/*
 * Measure policy that hands child measurement and placement to a LayoutSizer. measureItems returns
 * the content size packed into one Long, which is unpacked to size the layout. placeItems then
 * positions the same measurables inside the placement block. Reading the two boolean states inside
 * measure makes a change to either one remeasure this layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_PROPERTY_TYPE")

package app.order.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as LayoutAlignment
import app.compose.joins.*
import o0000o0o.Oooo0O0_2 as LayoutSizer

@Suppress("unused")
class ItemsMeasurePolicy(
    param: MutableState<Boolean>,
    item: LayoutSizer,
    cancelAll: LayoutAlignment,
    dismiss: MutableState<Boolean>
) :
    MeasurePolicy {
    private val expanded: MutableState<Boolean> = param
    private val itemMeasurer: LayoutSizer = item
    private val measureParams: LayoutAlignment = cancelAll
    private val anchorState: MutableState<Boolean> = dismiss

    /**
     * The two state values are read only so that they are tracked. They never change the computed
     * size.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        param: Constraints
    ): MeasureResult {
        // 读取状态触发重测
        expanded.value
        // 测量各子项，得到内容区域大小
        val measured = itemMeasurer.measureItems(
            param = param,
            layoutDirection = layoutDirection,
            params = measureParams,
            measurables = measurables
        )
        // The high 32 bits hold the width and the low 32 bits hold the height. For example, a
        // packed value of (300 shl 32) or 120 gives a layout of 300 by 120.
        val width = (measured ushr 32).toInt()   // 内容宽度
        val height = (measured and 0xFFFFFFFFL).toInt() // 内容高度
        // 读取状态触发重测
        anchorState.value
        // 按测得的尺寸布局，并放置各子项
        return layout(width, height, emptyMap()) {
            itemMeasurer.placeItems(
                scope = this,
                measurables = measurables
            )
        }
    }
}
